/*
 * Lombok-generated bean holding the id of the file to download.
 */
package im.qingtui.qbee.open.platfrom.drive.model.param.file;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileDownloadParam {

    /** 文件id **/
    private String fileId;
}
