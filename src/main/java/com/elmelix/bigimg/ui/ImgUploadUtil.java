/*
 * Uploads a list of local images to Qiniu storage one at a time and hands back their public URLs.
 * The constructor first asks the server for an upload token asynchronously and only then starts
 * uploadImg at index 0. Each step converts one image to JPEG, uploads it under a randomised key,
 * adds the returned URL to path and moves on from inside the upload callback. A progress dialog
 * stays up during the walk; the first upload or parse failure stops the chain and reports JSON or
 * NET instead of finish.
 */
package com.elmelix.bigimg.ui;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.widget.dialog.MyProgressDialog;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImgUploadUtil {
    /**
     * Error codes passed to UploadListener.error: JSON when a response cannot be read or parsed,
     * NET when the token call or an upload fails.
     */
    public static final int JSON = 101;
    public static final int NET = 102;

    public interface UploadListener{
        void error(int err);
        void finish(List<String> path);
    }

    /**
     * Successful URLs in upload order. Skipped entries leave no slot, so the list can be shorter
     * than the input.
     */
    private List<String> path;
    private Context context;
    private MyProgressDialog dialog;

    public ImgUploadUtil(Context context, List<String> files, UploadListener listener){
        this.context = context;
        this.dialog = new MyProgressDialog(context,"请稍后");
        path = new ArrayList<>();
        RetrofitUtil.getUserRequest().getImgUploadKey("token").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    String json = response.body().string();
                    LogUtil.e(json);
                    UploadKeyEntity req =
                            GsonUtil.getInstance().fromJson(json,UploadKeyEntity.class);
                    // A null body or null parsed entity throws NullPointerException here and is
                    // reported as JSON, the same as a malformed response.
                    uploadImg(0,files,req.getToken(),listener);
                }catch (IOException | NullPointerException | JsonSyntaxException e){
                    listener.error(JSON);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.error(NET);
            }
        });
    }

    /**
     * Handles the image at index start, then calls itself with start + 1 once that image is done
     * or skipped.
     */
    private void uploadImg(int start,List<String> files,String token,UploadListener listener){
        // End of list, for example start == 3 for three files. An empty list reaches this at once
        // and finishes with an empty path, without the dialog ever showing.
        if (start >= files.size()){
            if (dialog.isShowing()) dialog.dismiss();
            listener.finish(path);
            return;
        }
        if (!dialog.isShowing()) dialog.show();
        String imgPath = files.get(start);
        // Empty paths are skipped, not reported as errors.
        if (StringUtil.isEmpty(imgPath)){
            uploadImg(start + 1,files,token,listener);
            return;
        }
        String jpg;
        try{
            jpg = ImageCompressUtil.toJpg(context,ImageCompressUtil.getBitmap(imgPath));
        }catch (IOException e){
            e.printStackTrace();
            uploadImg(start + 1,files,token,listener);
            return;
        }
        File file = new File(jpg);
        // A random 12-character prefix from StringUtil.getRandomStringNum is joined to the file
        // name, so two files with the same name get different keys.
        String key = StringUtil.getRandomStringNum(12) + "." + file.getName();
        UploadManager uploadManager = new UploadManager();
        // The next call happens only in this completion callback, so uploads run one after another
        // and never overlap. null means no extra upload options.
        uploadManager.put(file, key, token,
                (key1, info, response) -> {
                    if (info.isOK()){
                        try{
                            String url = response.getString("key");
                            // A key without a scheme is turned into a full URL on the image host.
                            if (!url.startsWith("http")){
                                url = "https://img.imageapp.example/" + url;
                            }
                            LogUtil.e(url);
                            path.add(url);
                            uploadImg(start + 1,files,token,listener);
                        }catch (JSONException e){
                            e.printStackTrace();
                            // After an error the rest of the list is not uploaded and finish is
                            // never called.
                            dialog.dismiss();
                            listener.error(JSON);
                        }
                    }else {
                        dialog.dismiss();
                        listener.error(NET);
                    }
                }, null);
    }

    private void addImg(Context context,String path){
        RetrofitUtil.getUserRequest().addImg(PackageUtil.getPackageName(context),path).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try{
                            LogUtil.e(response.body().string());
                        }catch (IOException | NullPointerException | JsonSyntaxException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) { }
        });
    }

}
