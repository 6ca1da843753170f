/*
 * Employee id and flow instance id list for a batch opinions query; it has no @NonNull checks, so
 * any field may be null, and it is Serializable.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetBatchFlowOpinionsParam implements Serializable {

    // 员工id
    private String employeeId;

    // 实例id
    private List<String> instanceIdList;
}
