/*
 * Lombok bean holding the local File that HttpStreamUtils.postUploadFile sends as the multipart
 * file part.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import java.io.File;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FlowFileUploadParam {

    /** 要上传的文件 **/
    private File file;
}
