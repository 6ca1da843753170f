package im.qingtui.qbee.open.platfrom.flow.model.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 工作流批量同意/拒绝的结果
 */
@Data
public class TaskBatchCompleteVO implements Serializable {

    /**
     * 操作成功的任务Id
     */
    private List<String> successList;
    /**
     * 操作失败的任务Id
     */
    private List<String> failList;
}
