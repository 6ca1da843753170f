package im.qingtui.qbee.open.platfrom.flow.model.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * 流程实例vo
 */
@Data
public class FlowInstanceVO implements Serializable {

    /**
     * 流程实例id
     */
    private String instanceId;
    /**
     * 流程引擎实例id
     */
    private String procInstId;
    /**
     * 流程标题
     */
    private String subject;
    /**
     * 流程状态
     */
    private String instanceStatus;
    /**
     * 当前所在节点id
     */
    private String currentNodeId;
    /**
     * 当前所在节点名称
     */
    private String currentNodeName;
    /**
     * 任务id
     */
    private String taskId;
    /**
     * 流程定义id
     */
    private String defId;
}
