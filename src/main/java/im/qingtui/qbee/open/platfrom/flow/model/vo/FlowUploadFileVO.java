/*
 * Lombok-generated bean holding the fileId returned after an upload.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FlowUploadFileVO {

    /** 文件id **/
    private String fileId;
}
