/*
 * Looks up shift configurations by id or by page from the schedule API. Each static method calls
 * TokenUtils.getToken, sends one request through HttpClientRequestUtils.getRequest and decodes the
 * BaseHttpVO to the declared type.
 */
package im.qingtui.qbee.open.platfrom.schedule.service;

import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.utils.CollectionUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.param.base.IdListParam;
import im.qingtui.qbee.open.platfrom.base.model.param.base.PageParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.schedule.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkTurnInfo;

import java.util.Collections;
import java.util.List;

/**
 * @description 排班配置接口服务
 */
public class WorkTurnService {

    /**
     * Reuses listByTurnId with a one-element list and returns element 0 via CollectionUtils.get,
     * so it costs one request, the same as the batch call.
     */
    public static WorkTurnInfo getByTurnId(String turnId) {
        List<WorkTurnInfo> list = listByTurnId(Collections.singletonList(turnId));
        return CollectionUtils.get(list, 0);
    }

    public static List<WorkTurnInfo> listByTurnId(List<String> turnIdList) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.TURN_URL, TokenUtils.getToken(),
            new IdListParam(turnIdList));
        // Decodes into the BaseList wrapper, then BaseList.getData extracts the list.
        BaseList<WorkTurnInfo> data = HttpClientRequestUtils.convertToData(baseHttpVO,
            new TypeReference<BaseList<WorkTurnInfo>>() {
            });
        return BaseList.getData(data);
    }

    /**
     * Returns the whole decoded BasePage wrapper rather than a bare list.
     */
    public static BasePage<WorkTurnInfo> page(PageParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.TURN_PAGE_URL, TokenUtils.getToken(),
            param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<WorkTurnInfo>>() {
        });
    }

}
