/*
 * Implements the add-picture Model, whose addPic receives an image path and a FileInfo result
 * callback.
 */
package cn.com.dalbeno.commonlib.pic.contract;

import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.FileInfo;

public class AddPicModel implements AddPicContract.Model {


    @Override
    public void addPic(String imgPath, RxJavaOnResponseResult<FileInfo> callback) {
    }
}
