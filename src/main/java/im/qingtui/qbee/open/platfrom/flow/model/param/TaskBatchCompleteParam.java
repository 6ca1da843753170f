/*
 * Groups task-completion actions under one employee id; Lombok setters and the all-args
 * constructor reject a null employeeId with NullPointerException.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TaskBatchCompleteParam {

    /**
     * 员工id
     */
    @NonNull
    private String employeeId;

    /**
     * 动作列表
     */
    private List<TaskCompleteParam> doNextList = new ArrayList<>();

}
