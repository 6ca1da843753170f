/*
 * Obtains an access token by sending the configured app.id and app.secret as appId and secret
 * query parameters in a GET to OPEN_URL/token, then reads the token field of the reply's data. A
 * new request is made on every call.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;

import java.util.HashMap;
import java.util.Map;

/** 开放平台 token */
public final class TokenUtils {

    /**
     * 用配置中的 app.id 和 app.secret 获取 token, 每次调用都重新获取
     */
    public static String getToken() {
        Map<String, String> param = new HashMap<>();
        param.put("appId", UrlConstants.SETTINGS.getProperty("app.id"));
        param.put("secret", UrlConstants.SETTINGS.getProperty("app.secret"));
        // No token header is passed here, since this call is what yields one.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.OPEN_URL + "/token", null, param);
        JSONObject data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<JSONObject>() {});
        // A reply without data gives null; a non-zero code has already thrown with the server's
        // message.
        return null == data ? null : data.getString("token");
    }

    private TokenUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
