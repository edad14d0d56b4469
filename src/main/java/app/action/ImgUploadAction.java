/*
 * Uploads one file as a multipart form to the upload endpoint. The parent supplies the uploader
 * base URL, headers and api_key.
 */
package app.action;

import java.io.File;

import app.net.bean.FileResult;
import app.util.AppLog;
import app.util.MimeTypes;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ImgUploadAction extends UploadBaseAction<FileResult> {

    public final File file;

    public ImgUploadAction(File file) {
        super("ImgUploadAction", FileResult.class, "/api/v1/upload");
        this.file = file;
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        super.prepareRequest(builder);

        // MediaType.parse returns null for a type it can't parse, and OkHttp then sends the part
        // without a content type.
        final String mimeType = MimeTypes.mimeOf(file.getAbsolutePath());
        AppLog.i("ImgUploadAction", "prepareRequest: mimeTyp=" + mimeType);
        // A single form part named "file" carries the file's own name. The file is read when
        // OkHttp writes the body, not here.
        final RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mimeType),file))
                .build();

        builder.post(body);
    }

    @Override
    public void addUrlParams(HttpUrl.Builder urlBuilder) {
        super.addUrlParams(urlBuilder);
        // Fixed parameters select the storage directory, provider and bucket; they are appended
        // after the parent's api_key.
        urlBuilder.addQueryParameter("dir", "feedback");
        urlBuilder.addQueryParameter("sp", "s3");
        urlBuilder.addQueryParameter("bucket", "game-feedback");
    }
}
