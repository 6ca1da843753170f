package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * @Description 查询实体数据参数
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryEntityDataParam {

    /**
     * 模块标识
     */
    @NonNull
    private String defKey;

    /**
     * 实体id
     */
    @NonNull
    private String entityId;

    /**
     * nextId，默认0
     */
    private String nextId = "0";


    /**
     * 查询条数
     */
    private Integer size = 100;
}
