/*
 * Gives the forum screens one shared Retrofit interface for listing, reading, posting, commenting,
 * liking, collecting, reporting and sharing posts. newInstance creates the single holder on its
 * first call, and the holder's constructor builds ApiInterface through ServiceBuilderForForum.
 * Every endpoint is a multipart POST to phone.php whose act query value selects the server action,
 * and every method sends login_token and user_id as its first two parts. Several methods share one
 * act and differ only by an extra part: forAdd with parent_id for a reply, and thumbUp or thumbDn
 * with reply_id for a comment rather than the post. Results come back wrapped in ResultModel,
 * whose status and errorCode OnResponseListener inspects.
 */
package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.model.Cates;
import com.android.bsch.lhproject.model.ForumCommentDetalis;
import com.android.bsch.lhproject.model.ForumDetails;
import com.android.bsch.lhproject.model.ForumSoonDetails;
import com.android.bsch.lhproject.model.ReleseLocationModel;
import com.android.bsch.lhproject.model.ResultModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @explain 论坛模块请求接口
 */

public class ApiServiceForForum
{
    /**
     * Process-wide single holder, filled on the first newInstance call and kept in a static field,
     * so every screen works with the same interface object.
     */
    private static ApiServiceForForum instance;

    /**
     * Assigned only in the constructor, so getApiInterface returns the same implementation for the
     * life of the holder.
     */
    private ApiInterface apiInterface;

    /**
     * Private, so the only way to obtain the holder is through newInstance.
     */
    private ApiServiceForForum()
    {
        ServiceBuilderForForum builder = ServiceBuilderForForum.newInstance();
        apiInterface = builder.build(ApiInterface.class);
    }

    /**
     * Each endpoint method on the returned object produces a fresh Call per invocation, and a
     * Retrofit Call can run only once, so a retry needs a new call or a clone.
     */
    public ApiInterface getApiInterface()
    {
        return apiInterface;
    }

    public static ApiServiceForForum newInstance()
    {
        // The first caller pays for building the interface; every later caller gets the cached
        // holder back unchanged.
        if (instance == null)
        {
            instance = new ApiServiceForForum();
        }
        return instance;
    }

    public interface ApiInterface
    {


        /**
         * 首页 index
         *
         * @param loging_tkone   安全标识
         * @param cate_id        分类浏览
         * @param title          搜索标题
         * @param type           排序:新鲜事1，最热2默认0
         * @param beg_time       查询时间
         * @param end_time       查询结束时间
         * @param user_id        用户id
         * @param pages          页码
         */
        @Multipart
        @POST("phone.php?app=forum&act=index")
        Call<ResultModel<List<CardList>>> getCartList(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("cate_id") String cate_id,
                                                      @Part("title") String title, @Part("type") String type, @Part("beg_time") String beg_time, @Part("end_time") String end_time, @Part("page") String pages);


        /**
         * 帖子信息 info
         *
         * @param loging_tkone   安全标识
         * @param user_id        用户id
         * @param posts_id       帖子id
         */
        @Multipart
        @POST("phone.php?app=forum&act=info")
        Call<ResultModel<ForumDetails>> getForumDetails(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 帖子评论更多 collectInfo
         *
         * @param loging_tkone   安全标识
         * @param user_id        用户id
         * @param id             一级评论id
         * @param posts_id       帖子id
         * @param pages          页码
         */
        @Multipart
        @POST("phone.php?app=forum&act=collectInfo")
        Call<ResultModel<ForumSoonDetails>> collectInfo(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("id") String id,
                                                        @Part("posts_id") String posts_id, @Part("page") String pages);

        /**
         * 我的发帖 myMine
         */
        @Multipart
        @POST("phone.php?app=forum&act=myMine")
        Call<ResultModel<List<CardList>>> getMyCartList(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("divs") String divs,
                                                        @Part("page") String pages, @Part("title") String title);
        /**
         * 发帖 add
         */

        @Multipart
        @POST("phone.php?app=forum&act=add")
        Call<ResultModel<Object>> addForum(@Part("login_token") String login_token,
                                           @Part("user_id") String user_id,
                                           @Part("cate_id") String cate_id,
                                           @Part("title") String title,
                                           @Part("content") String content,
                                           @Part("area") String area,
                                           @Part List<MultipartBody.Part> list
        );


        /**
         * 我的发帖 delPosts
         */
        @Multipart
        @POST("phone.php?app=forum&act=delPosts")
        Call<ResultModel<Object>> deleteMyCartList(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("divs") String divs,
                                                   @Part("id") String id, @Part("img_id") String img_id);

        /**
         * 发表评论 forAdd
         */
        @Multipart
        @POST("phone.php?app=forum&act=forAdd")
        Call<ResultModel<ForumCommentDetalis>> addForumComment(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("contents") String contents,
                                                               @Part("posts_id") String posts_id, @Part List<MultipartBody.Part> list);


        /**
         * 发表子评论 forAdd
         */
        @Multipart
        @POST("phone.php?app=forum&act=forAdd")
        Call<ResultModel<ForumCommentDetalis>> addSonnForumComment(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("contents") String contents,
                                                                   @Part("posts_id") String posts_id, @Part List<MultipartBody.Part> list, @Part("parent_id") String parent_id);

        /**
         * 帖子点赞thumbUp
         */
        @Multipart
        @POST("phone.php?app=forum&act=thumbUp")
        Call<ResultModel<Object>> addthumbUp(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 评论点赞 thumbUp
         */
        @Multipart
        @POST("phone.php?app=forum&act=thumbUp")
        Call<ResultModel<Object>> addValumthumbUp(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id, @Part("reply_id") String reply_id);

        /**
         * 帖子收藏  collectUp
         */
        @Multipart
        @POST("phone.php?app=forum&act=collectUp")
        Call<ResultModel<Object>> addcollectUp(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 举报帖子 reportUp
         */
        @Multipart
        @POST("phone.php?app=forum&act=reportUp")
        Call<ResultModel<Object>> putreportUp(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id,
                                              @Part("content") String content, @Part("re_cate") String re_cate);

        /**
         * 删除点赞thumbDn
         */
        @Multipart
        @POST("phone.php?app=forum&act=thumbDn")
        Call<ResultModel<Object>> deletethumbDn(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 删除点赞 thumbDn
         */
        @Multipart
        @POST("phone.php?app=forum&act=thumbDn")
        Call<ResultModel<Object>> deleteThumbDn(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 删除评论点赞 thumbDn
         */
        @Multipart
        @POST("phone.php?app=forum&act=thumbDn")
        Call<ResultModel<Object>> deleteValumthumbDn(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id, @Part("reply_id") String reply_id);

        /**
         * 删除帖子收藏  collectDn
         */
        @Multipart
        @POST("phone.php?app=forum&act=collectDn")
        Call<ResultModel<Object>> deletecollectDn(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 分享帖子 shareForum
         */
        @Multipart
        @POST("phone.php?app=forum&act=shareForum&username")
        Call<ResultModel<Object>> shareForum(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("posts_id") String posts_id);

        /**
         * 分类列表cateList
         */
        @Multipart
        @POST("phone.php?app=forum&act=cateList")
        Call<ResultModel<ArrayList<Cates>>> getcateList(@Part("login_token") String loging_tkone, @Part("user_id") String user_id);


        /**
         * Sends latitude and longitude as text parts and gets back a ReleseLocationModel. Because
         * every part here is declared as String, the caller must turn the coordinates into strings
         * before calling.
         */
        @Multipart
        @POST("phone.php?app=forum&act=location")
        Call<ResultModel<ReleseLocationModel>> location(@Part("login_token") String loging_tkone, @Part("user_id") String user_id, @Part("lat") String lat, @Part("lng") String lng);


    }
}
