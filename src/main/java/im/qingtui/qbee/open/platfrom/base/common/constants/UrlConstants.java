/*
 * Loads the classpath resource open-platform.properties once, when the class is first initialized,
 * and exposes it as SETTINGS plus the two addresses read from it. SETTINGS is declared first so
 * that load() has already run when OPEN_URL and API_URL read it.
 */
package im.qingtui.qbee.open.platfrom.base.common.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 开放平台地址, 读取自类路径上的 open-platform.properties (只读取一次)
 */
public class UrlConstants {

    /** 配置: open.url, api.url, app.id, app.secret */
    public static final Properties SETTINGS = load();
    /** 开放平台地址 */
    public static final String OPEN_URL = SETTINGS.getProperty("open.url");
    /** 接口地址 */
    public static final String API_URL = SETTINGS.getProperty("api.url");

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = UrlConstants.class.getClassLoader().getResourceAsStream("open-platform.properties")) {
            // A missing resource makes class initialization fail, so the first use of UrlConstants
            // throws ExceptionInInitializerError rather than running with empty settings.
            if (in == null) {
                throw new IllegalStateException("open-platform.properties is not on the classpath");
            }
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("open-platform.properties cannot be read", e);
        }
        return properties;
    }
}
