/*
 * Builds the schedule-work API endpoint addresses by appending fixed paths to one shared base
 * address.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.constant;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;

public class UrlConstant {
    /**
     * Every other constant here is built on this one, so changing this path moves all endpoints;
     * for example TURN_URL is this value followed by /turn.
     */
    public static final String SCHEDULE_WORK_URL = UrlConstants.API_URL + "/op/schedule/work";
    public static final String TURN_URL = SCHEDULE_WORK_URL + "/turn";
    public static final String TURN_PAGE_URL = SCHEDULE_WORK_URL + "/turn/page";
    public static final String GROUP_URL = SCHEDULE_WORK_URL + "/group";
    public static final String GROUP_PAGE_URL = SCHEDULE_WORK_URL + "/group/page";
    public static final String GROUP_TURN_DATE_URL = SCHEDULE_WORK_URL + "/group/turn/date";
    /**
     * The date and date-range lookups differ only by this trailing /region segment.
     */
    public static final String GROUP_TURN_DATE_REGION_URL = SCHEDULE_WORK_URL + "/group/turn/date/region";
    public static final String HOLIDAY_URL = SCHEDULE_WORK_URL + "/holiday";
    public static final String EMPLOYEE_GROUP_TURN_URL = SCHEDULE_WORK_URL + "/employee/group/turn";
    public static final String EMPLOYEE_GROUP_TURN_LIST_URL = SCHEDULE_WORK_URL + "/employee/group/turn/list";
    public static final String EMPLOYEE_List_URL = SCHEDULE_WORK_URL + "/employee/list";
}
