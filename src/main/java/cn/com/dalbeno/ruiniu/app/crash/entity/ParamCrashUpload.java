/*
 * Request parameter for the crash upload: the DBaseRequest fields built from the context, plus the
 * crash file list that CrashModel passes to ComRequest.
 */
package cn.com.dalbeno.ruiniu.app.crash.entity;

import android.content.Context;

import cn.com.dalbeno.ruiniu.base.DBaseRequest;

import java.util.List;

public class ParamCrashUpload extends DBaseRequest{

    public List<CrashFileItem> fileList;

    public ParamCrashUpload(Context context,  List<CrashFileItem> fileList) {
        super(context);
        this.fileList = fileList;
    }

}
