/*
 * Plain Lombok holder pairing a data id with a process instance id; neither field is null-checked.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProcInstReParam {
    private String dataId;
    private String procInstId;
}
