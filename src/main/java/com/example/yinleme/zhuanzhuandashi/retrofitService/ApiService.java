package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.example.yinleme.zhuanzhuandashi.bean.MyInfoBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app server's calls. */
public interface ApiService {
    /** The logged-in user's profile. */
    @FormUrlEncoded
    @POST("api/user/my")
    Observable<MyInfoBean> getMy(@Field("token") String token);
}
