/*
 * Static wrappers over the drive folder endpoints: each method takes a token from TokenUtils,
 * calls a folder URL from the drive UrlConstant and converts the reply with fastjson. Creation
 * uses POST, while the two listings use GET and unwrap a BaseList into a plain List; no state is
 * shared between calls.
 */
package im.qingtui.qbee.open.platfrom.drive.service;

import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.param.base.BaseKeywordParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.drive.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.drive.model.param.folder.CreateFolderParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.folder.FolderChildrenParam;
import im.qingtui.qbee.open.platfrom.drive.model.vo.folder.CreateFolderVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.folder.FolderVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.folder.SpaceVO;

import java.util.List;

/** 红圈文档文件夹接口 */
public final class DriveFolderService {

    /**
     * 新建文件夹
     */
    public static CreateFolderVO createFolder(CreateFolderParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequest(UrlConstant.DRIVE_FOLDER_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<CreateFolderVO>() {});
    }

    /**
     * 空间列表
     */
    public static List<SpaceVO> listSpaceByKeyword(String keyword) {
        // The bare keyword is wrapped in a BaseKeywordParam so the GET helper receives a parameter
        // object like the other calls.
        BaseHttpVO baseHttpVO =
                HttpClientRequestUtils.getRequest(UrlConstant.DRIVE_FOLDER_LIST_URL, TokenUtils.getToken(), new BaseKeywordParam(keyword));
        BaseList<SpaceVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<SpaceVO>>() {});
        // The static BaseList.getData takes the wrapper as its argument rather than being called
        // on it, so the wrapper is not dereferenced here.
        return BaseList.getData(data);
    }

    /**
     * 查询文件夹及文件列表
     */
    public static List<FolderVO> listChildrenByFolder(FolderChildrenParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.DRIVE_FOLDER_CHILDREN_URL, TokenUtils.getToken(), param);
        BaseList<FolderVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<FolderVO>>() {});
        return BaseList.getData(data);
    }

    /**
     * Throwing blocks instantiation even by reflection; the class is used only through its static
     * methods.
     */
    private DriveFolderService() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
