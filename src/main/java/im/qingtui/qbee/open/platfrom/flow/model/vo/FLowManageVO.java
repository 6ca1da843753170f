/*
 * Serializable holder pairing a flow's id and key with its display name.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString.
 */
@Data
public class FLowManageVO implements Serializable {

    /**
     * 流程id
     */
    private String flowId;
    /**
     * 流程key
     */
    private String flowKey;
    /**
     * 流程名称
     */
    private String flowName;
}
