/*
 * Pairs an entity id with a list of process entries to query; that list is null unless set.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryProcInstDataParam {

    /**
     * entityId
     */
    private String entityId;

    /**
     * 要查询的流程id-defKey列表
     */
    private List<ProcInstReParam> procInstReList;

}
