/*
 * Holds a file name and its content stream; when HttpStreamUtils.getFileStream builds it, the
 * stream is an in-memory copy of the body.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import java.io.InputStream;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FlowFileVO {

    /** 文件名 **/
    private String fileName;

    /** 文件内容 **/
    private InputStream inputStream;
}
