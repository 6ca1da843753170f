/*
 * Lombok-generated bean holding the fileId sent as a download query parameter.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FlowFileDownloadParam {

    /** 文件id **/
    private String fileId;
}
