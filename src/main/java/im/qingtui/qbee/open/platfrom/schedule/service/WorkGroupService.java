/*
 * Reads work groups, group shift assignments by date and holidays from the schedule API through
 * static methods that share one pattern. Each gets a token, sends a parameter object with
 * HttpClientRequestUtils.getRequest and converts the BaseHttpVO to the declared type. The
 * single-id getters reuse the list methods with a one-element id list and take element 0 through
 * CollectionUtils.get, so each single lookup costs one request. Lists are unwrapped either by
 * convertToList or by convertToData followed by BaseList.getData.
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
import im.qingtui.qbee.open.platfrom.schedule.model.param.GroupTurnDateParam;
import im.qingtui.qbee.open.platfrom.schedule.model.param.GroupTurnDateRegionParam;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkGroupInfo;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkGroupTurnVO;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkHolidayInfo;

import java.util.Collections;
import java.util.List;

/**
 * @description 用户分组接口服务
 */
public class WorkGroupService {

    /**
     * Delegates to listByGroupId with a singleton list. For example, getByGroupId("g1") sends
     * IdListParam(["g1"]) and returns entry 0 of the list that comes back.
     */
    public static WorkGroupInfo getByGroupId(String groupId) {
        List<WorkGroupInfo> list = listByGroupId(Collections.singletonList(groupId));
        return CollectionUtils.get(list, 0);
    }

    /**
     * The whole id list goes out in a single request, wrapped in an IdListParam.
     */
    public static List<WorkGroupInfo> listByGroupId(List<String> groupIdList) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GROUP_URL, TokenUtils.getToken(),
            new IdListParam(groupIdList));
        return HttpClientRequestUtils.convertToList(baseHttpVO, new TypeReference<BaseList<WorkGroupInfo>>() {
        });
    }

    /**
     * Returns the decoded BasePage wrapper itself instead of unwrapping it to a list.
     */
    public static BasePage<WorkGroupInfo> page(PageParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GROUP_PAGE_URL, TokenUtils.getToken(),
            param);
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<WorkGroupInfo>>() {
        });
    }

    /**
     * The date string is passed unchanged inside a GroupTurnDateParam, and its format is not
     * checked here.
     */
    public static List<WorkGroupTurnVO> getGroupTurnByDate(String gmtDate) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GROUP_TURN_DATE_URL,
            TokenUtils.getToken(), new GroupTurnDateParam(gmtDate));
        return HttpClientRequestUtils.convertToList(baseHttpVO, new TypeReference<BaseList<WorkGroupTurnVO>>() {
        });
    }

    /**
     * Differs from getGroupTurnByDate only in URL and in taking a caller-built
     * GroupTurnDateRegionParam.
     */
    public static List<WorkGroupTurnVO> listGroupTurnByDate(GroupTurnDateRegionParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GROUP_TURN_DATE_REGION_URL,
            TokenUtils.getToken(), param);
        return HttpClientRequestUtils.convertToList(baseHttpVO, new TypeReference<BaseList<WorkGroupTurnVO>>() {
        });
    }

    /**
     * Works like getByGroupId: it sends a one-element id list to listHolidayByHolidayId and
     * returns element 0 of the result.
     */
    public static WorkHolidayInfo getHolidayByHolidayId(String holidayId) {
        List<WorkHolidayInfo> list = listHolidayByHolidayId(Collections.singletonList(holidayId));
        return CollectionUtils.get(list, 0);
    }

    public static List<WorkHolidayInfo> listHolidayByHolidayId(List<String> holidayIdList) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.HOLIDAY_URL, TokenUtils.getToken(),
            new IdListParam(holidayIdList));
        // Decodes into the BaseList wrapper first and lets BaseList.getData pull out the list,
        // unlike listByGroupId, which uses convertToList.
        BaseList<WorkHolidayInfo> data = HttpClientRequestUtils.convertToData(baseHttpVO,
            new TypeReference<BaseList<WorkHolidayInfo>>() {
            });
        return BaseList.getData(data);
    }

}
