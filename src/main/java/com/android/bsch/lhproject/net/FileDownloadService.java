package com.android.bsch.lhproject.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * @explain 下载文件请求接口
 */

public interface FileDownloadService {
    /**
     * 同步下载文件
     *
     * @param fileUrl
     * @return Call<ResponseBody>
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
