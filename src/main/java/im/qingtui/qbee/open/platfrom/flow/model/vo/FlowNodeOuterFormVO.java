/*
 * Holds a flow node's external form URLs for PC and mobile clients.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.Data;

/**
 * Both URLs start as empty strings, so a fresh instance returns empty rather than null.
 */
@Data
public class FlowNodeOuterFormVO {

    /**
     * pc外链表单
     */
    private String pcOuterFormUrl = "";

    /**
     * 移动端外链表单
     */
    private String mobileOuterFormUrl = "";
}
