/*
 * Upload result whose url field Gson fills from the data object.
 */
package cn.com.dalbeno.commonlib.net.response.entity;

/**
 * 文件上传返回的文件信息
 */
public class FileInfo extends BaseResponseEntity<FileInfo> {
    public String url;
}
