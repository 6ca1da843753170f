package im.qingtui.qbee.open.platfrom.drive.model.constant;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;

/**
 * 文档接口地址, 由 DRIVE_URL 拼接, DRIVE_URL 必须在最前
 */
public class UrlConstant {

    /** 文档 **/
    public static String DRIVE_URL = UrlConstants.OPEN_URL + "/drive";
    /** 获取上传文件签名 **/
    public static String DRIVE_FILE_UPLOAD_URL = UrlConstant.DRIVE_URL + "/file/upload/signature";
    /** 保存文件 **/
    public static String DRIVE_FILE_URL = UrlConstant.DRIVE_URL + "/file";
    /** 文件下载地址 **/
    public static String DRIVE_FILE_DOWNLOAD_URL = UrlConstant.DRIVE_URL + "/file/download";
    /** 文件列表 **/
    public static String DRIVE_FILE_LIST_URL = UrlConstant.DRIVE_URL + "/file/list";
    /** 新建文件夹 **/
    public static String DRIVE_FOLDER_URL = UrlConstant.DRIVE_URL + "/folder";
    /** 空间列表 **/
    public static String DRIVE_FOLDER_LIST_URL = UrlConstant.DRIVE_URL + "/folder/list";
    /** 文件夹及文件列表 **/
    public static String DRIVE_FOLDER_CHILDREN_URL = UrlConstant.DRIVE_URL + "/folder/children";
}
