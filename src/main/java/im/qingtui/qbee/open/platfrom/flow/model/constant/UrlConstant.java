package im.qingtui.qbee.open.platfrom.flow.model.constant;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;

/**
 * Holds only static fields, so no instance of the class is needed to read any URL.
 */
public class UrlConstant {

    /**
     * Static initializers run top to bottom, so FLOW_URL must stay declared before every field
     * that reads it; moved below them, they would see null and start with "null/...". The URLs are
     * built once at class initialization, so assigning FLOW_URL afterwards leaves the other fields
     * unchanged.
     */
    public static String FLOW_URL = UrlConstants.OPEN_URL + "/flow";
    /** 开启流程 **/
    public static String FLOW_RUNTIME_INSTANCE_START_URL = UrlConstant.FLOW_URL + "/runtime/instance/start";
    /** 根据当前流程实例id获取当前流程所处节点结果 **/
    public static String FLOW_RUNTIME_INSTANCE_PROCESS_URL = UrlConstant.FLOW_URL + "/runtime/instance/process/list";
    /** 根据流程实例id 获取流程图片 **/
    public static String FLOW_RUNTIME_INSTANCE_BPM_URL = UrlConstant.FLOW_URL + "/runtime/instance/bpm/flow/image";
    /** 流程意见列表通过实例ID **/
    public static String FLOW_RUNTIME_INSTANCE_FLOW_URL = UrlConstant.FLOW_URL + "/runtime/instance/flow/opinions";
    /** 流程意见列表通过实例IDList **/
    public static String FLOW_RUNTIME_INSTANCE_BATCH_URL = UrlConstant.FLOW_URL + "/runtime/instance/batch/flow/opinions";
    /** 待办列表 **/
    public static String FLOW_RUNTIME_TASK_TODO_URL = UrlConstant.FLOW_URL + "/runtime/task/todo/list";
    /** 审批完成 **/
    public static String FLOW_RUNTIME_TASK_COMPLETE_URL = UrlConstant.FLOW_URL + "/runtime/task/complete";
    /** 审批完成 批量 **/
    public static String FLOW_RUNTIME_TASK_COMPLETE_BATCH_URL = UrlConstant.FLOW_URL + "/runtime/task/complete/batch";
    /** 获取审批权限表单列表 **/
    public static String FLOW_AUTH_URL = UrlConstant.FLOW_URL + "/auth/config/process/list";
    /** 流程节点列表 **/
    public static String FLOW_NODE_LIST_URL = UrlConstant.FLOW_URL + "/node/list";
    /** 流程外部表单列表 **/
    public static String FLOW_NODE_OUTER_URL = UrlConstant.FLOW_URL + "/node/outer/form";


    /**
     * 获取流程实例信息
     */
    public static String FLOW_INSTANCE_INFO_URL = UrlConstant.FLOW_URL + "/instance/info/batch";
    /** 关闭流程实例 **/
    public static String FLOW_INSTANCE_CLOSE_URL = UrlConstant.FLOW_URL + "/instance/close";
    /**
     * 流程详情页-绑定业务对象
     */
    public static String FLOW_PROCESS_ENTITY_URL = UrlConstant.FLOW_URL + "/process/bind/bo/entity";
    /**
     * 获取绑定对象表单详情数据
     */
    public static String FLOW_PROCESS_ENTITY_ATTR_URL = UrlConstant.FLOW_URL + "/process/bind/bo/entity/attr";
    /**
     * 绑定对象数据接口
     */
    public static String FLOW_PROCESS_ENTITY_DATA_URL = UrlConstant.FLOW_URL + "/process/bind/bo/entity/data";
    /**
     * 根据流程实例获取绑定到数据实例的数据值
     */
    public static String FLOW_PROCESS_ENTITY_PROC_URL = UrlConstant.FLOW_URL + "/process/bind/bo/entity/proc/inst/data";

    /**
     * 文件地址 url
     */
    public static String FLOW_FILE_UPLOAD = UrlConstant.FLOW_URL + "/file/upload";
    /**
     * Shares the "/file" prefix with FLOW_FILE_UPLOAD, giving OPEN_URL + "/flow/file/download".
     */
    public static String FLOW_FILE_DOWNLOAD = UrlConstant.FLOW_URL + "/file/download";
}
