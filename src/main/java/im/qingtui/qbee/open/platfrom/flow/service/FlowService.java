/*
 * Wraps a remote flow API as static calls: starting, listing, completing and closing flow
 * instances and tasks, reading nodes, opinions and bound entity data, and moving attachments. Each
 * public method fetches a token with TokenUtils.getToken(), sends its parameter object to a fixed
 * endpoint from UrlConstant, and gets back a BaseHttpVO envelope. Most then pass it to
 * HttpClientRequestUtils.convertToData with an anonymous TypeReference that names the payload
 * type, and list results are also unwrapped through BaseList.getData. The class holds no state, so
 * the methods can be called in any order, and its private constructor blocks instantiation.
 */
package im.qingtui.qbee.open.platfrom.flow.service;

import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseId;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.flow.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.flow.model.param.BaseFlowPageListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.EndProcessInstanceParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowFileDownloadParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowFileUploadParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowInstanceInfoParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetBatchFlowOpinionsParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowAllNodeParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowImageParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowNodeFormUrlParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowOpinionsParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.InitiationProcessParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryBoEnAttrListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryEntityDataParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryFlowBoEnListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryProcInstDataParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.TaskBatchCompleteParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.TaskCompleteParam;
import im.qingtui.qbee.open.platfrom.flow.model.vo.BoEntityAttrVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.BoEntityReVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FLowManageVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FLowNodeVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowFileVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowImageVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowInstanceVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowNodeOuterFormVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowOpinionsVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowUploadFileVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.RowVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.TaskBatchCompleteVO;
import im.qingtui.qbee.open.platfrom.flow.util.HttpStreamUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 流程服务类, 提供流程相关的接口调用
 *
 */
@SuppressWarnings("unused")
public final class FlowService {

    /**
     * 流程 发起流程实例
     * @param param 发起流程实例参数
     * @return 流程实例ID
     */
    public static String initiationProcess(InitiationProcessParam param){
        // The instance is started with postRequest, a different sender from the postRequestJson
        // used for task completion, so the two sender variants are not interchangeable for this
        // endpoint.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequest(UrlConstant.FLOW_RUNTIME_INSTANCE_START_URL, TokenUtils.getToken(), param);
        // The anonymous TypeReference subclass records the target type so fastjson can rebuild it
        // at runtime. The generic calls below rely on this, because erasure would otherwise lose
        // their type arguments.
        BaseId data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseId>() {});
        // convertToData may yield null, so the id is read only after this check. In that case the
        // caller gets null, not a NullPointerException.
        return Objects.isNull(data) ? null : data.getId();
    }

    /**
     * 流程 流程发起人的实例列表查询
     * @param param
     * @return
     */
    public static BasePage<FLowManageVO> pageProcess(BaseFlowPageListParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_RUNTIME_INSTANCE_PROCESS_URL, TokenUtils.getToken(), param);
        // The converted page is returned as is, with no null check of its own, so callers see
        // whatever convertToData produced.
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<FLowManageVO>>() {});
    }

    /**
     * 流程 获取流程实例图片
     * @param param
     * @return
     */
    public static FlowImageVO getFlowImage(GetFlowImageParam param){
        // This is a GET, so param is sent through getRequest rather than as a body. The image data
        // comes back in a FlowImageVO.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_RUNTIME_INSTANCE_BPM_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<FlowImageVO>() {});
    }

    /**
     * 流程 任务的流程意见
     * @param param
     * @return
     */
    public static List<FlowOpinionsVO> listFlowOpinions(GetFlowOpinionsParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_RUNTIME_INSTANCE_FLOW_URL, TokenUtils.getToken(), param);
        // The payload is first deserialized as a BaseList wrapper, and only its inner list is
        // exposed to callers.
        BaseList<FlowOpinionsVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<FlowOpinionsVO>>() {});
        // Any handling of a null wrapper happens inside BaseList.getData, since the converted
        // value is passed to it unchecked.
        return BaseList.getData(data);
    }

    /**
     * 流程 批量获取流程意见
     * @param param
     * @return
     */
    public static List<FlowOpinionsVO> listFlowBatchOpinions(GetBatchFlowOpinionsParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_RUNTIME_INSTANCE_BATCH_URL, TokenUtils.getToken(), param);
        // Same decode-and-unwrap path as listFlowOpinions, but it hits the batch endpoint and
        // takes a GetBatchFlowOpinionsParam.
        BaseList<FlowOpinionsVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<FlowOpinionsVO>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程 我的待办
     * 特殊说明: 有子表查询条件的, 求参数中传入子表实体编码查询条件
     * @param param
     * @return
     */
    public static BasePage<RowVO> pageTodo(BaseFlowPageListParam param){
        // Uses the same BaseFlowPageListParam as pageProcess and pageAuthConfigProcess, yet its
        // rows come back as generic RowVO entries, not FLowManageVO.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_RUNTIME_TASK_TODO_URL, TokenUtils.getToken(), param);
        // The page is returned unconverted beyond the type decode, so an empty or null page
        // reaches the caller directly.
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<RowVO>>() {});
    }

    /**
     * 流程 办理单个流程
     * @param param
     */
    public static void taskComplete(TaskCompleteParam param){
        // The response envelope is discarded, so any failure must be signalled by postRequestJson
        // itself. Nothing here inspects the result.
        HttpClientRequestUtils.postRequestJson(UrlConstant.FLOW_RUNTIME_TASK_COMPLETE_URL, TokenUtils.getToken(), param);
    }

    /**
     * 流程 批量办理流程
     * @param param
     * @return
     */
    public static TaskBatchCompleteVO taskBatchComplete(TaskBatchCompleteParam param){
        // Unlike taskComplete, the batch call keeps the response, because TaskBatchCompleteVO
        // carries the per-batch outcome.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequestJson(UrlConstant.FLOW_RUNTIME_TASK_COMPLETE_BATCH_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<TaskBatchCompleteVO>() {});
    }

    /**
     * 流程 获取我发起的流程, 可再次发起的流程列表
     * @param param
     * @return
     */
    public static BasePage<FLowManageVO> pageAuthConfigProcess(BaseFlowPageListParam param){
        // This reuses the page type of pageProcess but calls FLOW_AUTH_URL, so the two pages share
        // a shape while listing different sets of flows.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_AUTH_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<FLowManageVO>>() {});
    }

    /**
     * 流程 获取流程实例全部节点信息
     * @param param
     * @return
     */
    public static List<FLowNodeVO> listFlowAllNode(GetFlowAllNodeParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_NODE_LIST_URL, TokenUtils.getToken(), param);
        // Nodes are decoded into a BaseList of FLowNodeVO and then unwrapped, following the same
        // pattern as the opinion lists.
        BaseList<FLowNodeVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<FLowNodeVO>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程 获取流程节点的外部表单地址
     * @param param
     * @return
     */
    public static FlowNodeOuterFormVO getFlowAllNodeList(GetFlowNodeFormUrlParam param){
        // Despite the list-style name, a single FlowNodeOuterFormVO is decoded and returned.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_NODE_OUTER_URL, TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<FlowNodeOuterFormVO>() {});
    }

    /**
     * 流程 获取实例的详情
     * @param param
     * @return
     */
    public static List<FlowInstanceVO> listInstanceInfo(FlowInstanceInfoParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_INSTANCE_INFO_URL, TokenUtils.getToken(), param);
        // The instance details come back as a list even though one FlowInstanceInfoParam is passed
        // in, so a single request can return several entries.
        BaseList<FlowInstanceVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<FlowInstanceVO>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程 作废实例流程
     * @param param
     */
    public static void closeInstance(EndProcessInstanceParam param){
        // Closing uses putRequest, the only PUT in this class. Its response is ignored, just like
        // in taskComplete.
        HttpClientRequestUtils.putRequest(UrlConstant.FLOW_INSTANCE_CLOSE_URL, TokenUtils.getToken(), param);
    }

    /**
     * 流程 根据流程实例查询业务实体列表
     * @param param
     * @return
     */
    public static List<BoEntityReVO> listProcessBindBoEntity(QueryFlowBoEnListParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_PROCESS_ENTITY_URL, TokenUtils.getToken(), param);
        // The entity list for the instance is decoded into BoEntityReVO wrappers and unwrapped by
        // BaseList.getData.
        BaseList<BoEntityReVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<BoEntityReVO>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程 查询实体的字段列表
     * @param param
     * @return
     */
    public static List<BoEntityAttrVO> listProcessBindBoEntityAttr(QueryBoEnAttrListParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_PROCESS_ENTITY_ATTR_URL, TokenUtils.getToken(), param);
        // The field definitions are returned as BoEntityAttrVO, whereas the data methods below
        // return untyped maps.
        BaseList<BoEntityAttrVO> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<BoEntityAttrVO>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程 根据业务实体以及流程实例ID获取实例数据
     * @param param
     * @return
     */
    public static List<HashMap> listProcessBindBoEntityAttrData(QueryEntityDataParam param){
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.FLOW_PROCESS_ENTITY_DATA_URL, TokenUtils.getToken(), param);
        // Each row is decoded as a raw HashMap, so callers read the values by key and cast them
        // themselves.
        BaseList<HashMap> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<HashMap>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程 根据业务实体以及流程定义ID获取实例数据
     * @param param
     * @return
     */
    public static List<HashMap> listProcessBindBoEntityAttrData(QueryProcInstDataParam param) {
        // This overload is chosen by its parameter type, QueryProcInstDataParam. Unlike its twin,
        // it sends through getRequestJson instead of getRequest.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequestJson(UrlConstant.FLOW_PROCESS_ENTITY_PROC_URL, TokenUtils.getToken(), param);
        // It produces the same BaseList<HashMap> shape as the overload above, so callers can treat
        // both results alike.
        BaseList<HashMap> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<HashMap>>() {});
        return BaseList.getData(data);
    }

    /**
     * 流程上传附件
     */
    public static String flowFileUpload(FlowFileUploadParam param) {
        // The upload goes through HttpStreamUtils, but its envelope is still decoded by
        // HttpClientRequestUtils.convertToData, like the other calls.
        BaseHttpVO baseHttpVO = HttpStreamUtils.postUploadFile(UrlConstant.FLOW_FILE_UPLOAD, TokenUtils.getToken(), param);
        FlowUploadFileVO data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<FlowUploadFileVO>() {});
        // Only the file id is returned. It is null when no FlowUploadFileVO could be decoded.
        return Objects.isNull(data) ? null : data.getFileId();
    }

    /**
     * 流程下载附件
     */
    public static FlowFileVO flowFileDownload(FlowFileDownloadParam param) throws Exception {
        // No envelope conversion happens here, because HttpStreamUtils builds the FlowFileVO
        // itself. Its checked exceptions propagate to the caller through the throws clause.
        return HttpStreamUtils.getFileStream(UrlConstant.FLOW_FILE_DOWNLOAD, TokenUtils.getToken(), param);
    }


    private FlowService() {
        // Throwing here, rather than leaving the constructor empty, also stops instantiation
        // through reflection that bypasses private access.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
