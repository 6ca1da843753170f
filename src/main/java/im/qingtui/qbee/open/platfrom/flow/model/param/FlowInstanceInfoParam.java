/*
 * Names an employee and a batch of flow instance ids; Lombok's @NonNull makes the all-args
 * constructor and setters reject nulls.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FlowInstanceInfoParam {

    /** 员工id */
    @NonNull
    private String employeeId;

    /** 流程实例id */
    @NonNull
    private List<String> instanceIdList;
}
