/*
 * Describes one completion of an engine task: the action, business data, opinion and routing
 * choices, with defaults from field initializers that the all-args constructor replaces with its
 * arguments.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * @Description 任务完成参数
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TaskCompleteParam {

    /**
     * 员工id
     */
    private String employeeId;

    /**
     * 动作名称，默认agree
     */
    @NonNull
    private String actionName = "agree";

    /**
     * 业务数据
     */
    @NonNull
    private String data = "";

    /**
     * 目的地
     */
    private String destination = "";

    private String files = "";

    /**
     * 完成方式，默认inner
     */
    private String fromType = "inner";

    /**
     * 跳转方式
     */
    private String jumpType = "";

    /**
     * 节点用户列表
     */
    private List<String> nodeUsers = new ArrayList<>();

    /**
     * 审批意见
     */
    @NonNull
    private String opinion = "";

    /**
     * 引擎的任务key
     */
    @NonNull
    private String taskId;

    /**
     * 回退模式，默认direct
     */
    private String backHandMode = "direct";


    /**
     * 变量传值
     */
    private Map<String, String> vars;

}
