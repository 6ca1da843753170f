/*
 * Lombok-generated bean with one fileKey string and no-arg and all-args constructors.
 */
package im.qingtui.qbee.open.platfrom.drive.model.param.file;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileSaveParam {

    /** 上传签名返回的文件key **/
    private String fileKey;
}
