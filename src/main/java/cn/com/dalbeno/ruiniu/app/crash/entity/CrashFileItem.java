/*
 * One crash log to upload: its name, its path for deletion and its Base64 content.
 */
package cn.com.dalbeno.ruiniu.app.crash.entity;

public class CrashFileItem{


    public String fileName;
    //文件路径，用于删除文件
    public String filePath;
    //文件内容
    public String fileData;
}
