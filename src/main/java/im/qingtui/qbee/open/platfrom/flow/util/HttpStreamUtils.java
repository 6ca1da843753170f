/*
 * Handles flow attachments that are not plain JSON requests, uploading as multipart and
 * downloading as raw bytes. Uploads go through HttpClientRequestUtils.execute, so the reply parses
 * as BaseHttpVO. Downloads go through buildUri and send, so the binary response can be read here.
 * A download reply without a Content-Disposition header is read as a JSON error body.
 */
package im.qingtui.qbee.open.platfrom.flow.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowFileDownloadParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowFileUploadParam;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowFileVO;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.util.EntityUtils;

/** 流程附件的上传与下载 */
public final class HttpStreamUtils {

    /**
     * multipart/form-data 上传, 文件在 file 部分
     */
    public static BaseHttpVO postUploadFile(String url, String token, FlowFileUploadParam param) {
        HttpPost request = new HttpPost(url);
        // RFC6532 mode lets the part's filename header carry UTF-8 text; the part is named file,
        // uses the File's own name, and is sent as application/octet-stream by default.
        request.setEntity(MultipartEntityBuilder.create().setMode(HttpMultipartMode.RFC6532)
            .addBinaryBody("file", param.getFile()).build());
        return HttpClientRequestUtils.execute(request, token);
    }

    /**
     * 下载文件, 文件名取自 Content-Disposition; 应答为 JSON 错误时抛出异常
     */
    public static FlowFileVO getFileStream(String url, String token, FlowFileDownloadParam param) throws Exception {
        // The fileId goes in the query string. The response is closed when the method returns,
        // which is why the body is copied into memory below.
        try (CloseableHttpResponse response = HttpClientRequestUtils.send(new HttpGet(HttpClientRequestUtils.buildUri(url, param)), token)) {
            Header disposition = response.getFirstHeader("Content-Disposition");
            if (null == disposition) {
                BaseHttpVO baseHttpVO = JSON.parseObject(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8), BaseHttpVO.class);
                // This call is made only for its check: a non-zero code throws with the server's
                // message, while a zero code falls through to the null return.
                HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<Object>() {});
                return null;
            }
            // The name is the first header element's filename parameter, URL-decoded as UTF-8;
            // e.g. attachment; filename=q1%20report.txt gives q1 report.txt.
            String fileName = disposition.getElements()[0].getParameterByName("filename").getValue();
            return new FlowFileVO(URLDecoder.decode(fileName, "UTF-8"),
                new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity())));
        }
    }

    private HttpStreamUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
