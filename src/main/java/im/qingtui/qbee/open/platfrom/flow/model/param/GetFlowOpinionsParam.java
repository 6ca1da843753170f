/*
 * Employee id and flow instance id; both are null-checked by Lombok in the all-args constructor
 * and setters.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class GetFlowOpinionsParam {
    /** 员工id **/
    @NonNull
    private String employeeId;
    @NonNull
    private String instanceId;
}
