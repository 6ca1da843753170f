/*
 * Sends open-platform requests through one shared Apache HttpClient and parses each JSON reply
 * into BaseHttpVO. Each verb method builds a request whose query string, form body or JSON body
 * all come from the same fastjson serialization of the parameter object. It then hands the request
 * to execute, which adds the token header through send and reads the body as UTF-8. Callers unwrap
 * the reply with convertToData or convertToList, which throw the reply's message when code is not
 * 0. send is public for callers that read the raw response themselves and must close it.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/** 开放平台 HTTP 请求, 应答为 {"code": 0, "message": "...", "data": ...} */
public final class HttpClientRequestUtils {

    /**
     * Created once and shared by every request in the process; each response is closed after use
     * so its pooled connection can be reused.
     */
    private static final CloseableHttpClient CLIENT = HttpClients.createDefault();

    /** GET, 参数作为查询参数 */
    public static BaseHttpVO getRequest(String url, String token, Object param) {
        // buildUri puts the parameter's fields into the query string; when the serialized
        // parameter parses to null, no pairs are added.
        return execute(new HttpGet(buildUri(url, param)), token);
    }

    /** GET, 参数作为 JSON 请求体 */
    public static BaseHttpVO getRequestJson(String url, String token, Object param) {
        // HttpGet cannot carry an entity, so this anonymous entity-enclosing request reports GET
        // as its method in order to send a JSON body with a GET.
        HttpEntityEnclosingRequestBase request = new HttpEntityEnclosingRequestBase() {
            @Override
            public String getMethod() {
                return HttpGet.METHOD_NAME;
            }
        };
        // URI.create throws IllegalArgumentException on a malformed url itself, whereas buildUri
        // wraps the URISyntaxException with the url in the message.
        request.setURI(URI.create(url));
        return execute(withBody(request, json(param)), token);
    }

    /** POST, 参数作为表单 */
    public static BaseHttpVO postRequest(String url, String token, Object param) {
        // Form fields come from toPairs, so a collection field becomes repeated keys, just as in
        // the query string.
        return execute(withBody(new HttpPost(url), form(param)), token);
    }

    /** POST, 参数作为 JSON 请求体 */
    public static BaseHttpVO postRequestJson(String url, String token, Object param) {
        return execute(withBody(new HttpPost(url), json(param)), token);
    }

    /** PUT, 参数作为表单 */
    public static BaseHttpVO putRequest(String url, String token, Object param) {
        return execute(withBody(new HttpPut(url), form(param)), token);
    }

    /**
     * 应答的 data 转为目标类型; code 不为 0 时抛出带 message 的异常, 没有 data 时返回 null
     */
    public static <T> T convertToData(BaseHttpVO baseHttpVO, TypeReference<T> typeReference) {
        // A non-zero code throws a RuntimeException whose message is exactly the server's message
        // text, which the tests compare against.
        if (baseHttpVO.getCode() != 0) {
            throw new RuntimeException(baseHttpVO.getMessage());
        }
        if (null == baseHttpVO.getData()) {
            return null;
        }
        // data holds generic fastjson values such as maps and lists, so it is serialized back to
        // JSON text and parsed again to let the TypeReference bind it to the target type,
        // including generic ones such as BaseList<T>.
        return JSON.parseObject(JSON.toJSONString(baseHttpVO.getData()), typeReference);
    }

    /** 应答的 data 按 BaseList 转换后取出列表 */
    public static <T> List<T> convertToList(BaseHttpVO baseHttpVO, TypeReference<BaseList<T>> typeReference) {
        // An absent data or list gives an empty list rather than null, because BaseList.getData
        // substitutes one.
        return BaseList.getData(convertToData(baseHttpVO, typeReference));
    }

    /** 带 token 头发出请求, 应答解析为 BaseHttpVO */
    public static BaseHttpVO execute(HttpRequestBase request, String token) {
        // try-with-resources closes the response once the body is read; an IOException from
        // sending or reading becomes an IllegalStateException naming the URI.
        try (CloseableHttpResponse response = send(request, token)) {
            return JSON.parseObject(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8), BaseHttpVO.class);
        } catch (IOException e) {
            throw new IllegalStateException("Request failed: " + request.getURI(), e);
        }
    }

    /** 带 token 头发出请求, 调用方关闭应答 */
    public static CloseableHttpResponse send(HttpRequestBase request, String token) throws IOException {
        // A null token, as used when fetching the token itself, sends no token header.
        if (null != token) {
            request.setHeader("token", token);
        }
        // The response is returned open; the caller must close it, or its connection stays held.
        return CLIENT.execute(request);
    }

    /** 参数的非空字段作为查询参数, 列表每个元素一个参数 */
    public static URI buildUri(String url, Object param) {
        try {
            // Pairs are appended to any query the url already has; example: IdListParam with
            // idList [x, y] yields ?idList=x&idList=y.
            return new URIBuilder(url).addParameters(toPairs(param)).build();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Bad url: " + url, e);
        }
    }

    /**
     * Returns the same request so that each verb method can build and send in one expression.
     */
    private static HttpRequestBase withBody(HttpEntityEnclosingRequestBase request, HttpEntity entity) {
        request.setEntity(entity);
        return request;
    }

    private static HttpEntity json(Object param) {
        return new StringEntity(JSON.toJSONString(param), ContentType.APPLICATION_JSON);
    }

    private static HttpEntity form(Object param) {
        return new UrlEncodedFormEntity(toPairs(param), StandardCharsets.UTF_8);
    }

    private static List<NameValuePair> toPairs(Object param) {
        List<NameValuePair> pairs = new ArrayList<>();
        // Round-tripping through fastjson turns any bean or map into name/value fields, and
        // fastjson's default serialization drops fields that are null.
        JSONObject fields = JSON.parseObject(JSON.toJSONString(param));
        if (null == fields) {
            return pairs;
        }
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // A collection value yields one pair per element and a scalar yields one pair. Values
            // pass through String.valueOf, so a nested object is sent as its JSON text and a null
            // list element as the text null.
            Collection<?> values = field.getValue() instanceof Collection
                ? (Collection<?>) field.getValue() : Collections.singletonList(field.getValue());
            for (Object value : values) {
                pairs.add(new BasicNameValuePair(field.getKey(), String.valueOf(value)));
            }
        }
        return pairs;
    }

    private HttpClientRequestUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
