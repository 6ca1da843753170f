/*
 * Employee id and flow id pair; @NonNull makes Lombok's all-args constructor and setters throw
 * NullPointerException on null.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class GetFlowAllNodeParam {
    /** 员工id **/
    @NonNull
    private String employeeId;
    /** 流程id **/
    @NonNull
    private String flowId;
}
