/*
 * Static wrappers over the drive file endpoints: each method takes a token from TokenUtils, sends
 * its parameter object by GET or POST to a URL from the drive UrlConstant, and converts the
 * reply's data into a typed value object. No state is kept between calls, so each call obtains the
 * token afresh and the methods can be called in any order.
 */
package im.qingtui.qbee.open.platfrom.drive.service;

import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.drive.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.FileDownloadParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.FileListParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.FileSaveParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.UploadSignatureParam;
import im.qingtui.qbee.open.platfrom.drive.model.vo.file.FileDownloadVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.file.FileVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.file.SaveFileVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.file.SignatureVO;

/** 红圈文档附件接口 */
public final class DriveFileService {

    /**
     * 获取上传文件路径
     */
    public static SignatureVO getFileUploadSignature(UploadSignatureParam param) {
        BaseHttpVO baseHttpVO =
                HttpClientRequestUtils.getRequest(UrlConstant.DRIVE_FILE_UPLOAD_URL, TokenUtils.getToken(), param);
        // The anonymous TypeReference subclass keeps the generic target type at runtime so
        // fastjson can build a SignatureVO from the data.
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<SignatureVO>() {});
    }

    /**
     * 保存文件至文档
     */
    public static SaveFileVO saveFile(String fileKey) {
        // The caller supplies only the file key, which is wrapped in a FileSaveParam before the
        // POST.
        FileSaveParam param = new FileSaveParam(fileKey);
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequest(UrlConstant.DRIVE_FILE_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<SaveFileVO>() {});
    }

    /**
     * 获取下载地址
     */
    public static String getFileDownloadUrl(FileDownloadParam param) {
        BaseHttpVO baseHttpVO =
                HttpClientRequestUtils.getRequest(UrlConstant.DRIVE_FILE_DOWNLOAD_URL, TokenUtils.getToken(), param);
        FileDownloadVO data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<FileDownloadVO>() {});
        // A null converted result yields a null URL instead of a NullPointerException; otherwise
        // only the url field of FileDownloadVO is returned.
        return null == data ? null : data.getUrl();
    }

    /**
     * 查询文件//附件列表
     */
    public static BasePage<FileVO> listFile(FileListParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.DRIVE_FILE_LIST_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<FileVO>>() {});
    }

    /**
     * Throwing here blocks instantiation even through reflection, so the class is used only
     * through its static methods.
     */
    private DriveFileService() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
