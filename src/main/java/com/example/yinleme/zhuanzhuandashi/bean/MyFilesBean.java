/*
 * A plain record that Gson writes to and reads from the saved lists in MyUtils; its field names
 * are the JSON keys.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/** A file that a conversion saved: its name, date, readable size, extension (with the dot) and path. */
public class MyFilesBean {
    public String name;
    public String date;
    public String daxiao;
    public String end;
    public String path;
}
