/*
 * Serializable wrapper for a single image encoded as a base64 string.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FlowImageVO implements Serializable {

    /**
     * 图片的base64
     */
    private String base64Image;
}
