/*
 * Runs a short end-to-end session: it starts StandInServer from stubs/data.json, then calls drive,
 * flow and schedule services in turn and prints each result. The folder id returned by
 * createFolder is only printed; the later calls use literal ids.
 */
package im.qingtui.qbee.open.platfrom;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.drive.model.param.folder.CreateFolderParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.folder.FolderChildrenParam;
import im.qingtui.qbee.open.platfrom.drive.service.DriveFolderService;
import im.qingtui.qbee.open.platfrom.flow.model.param.BaseFlowPageListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.InitiationProcessParam;
import im.qingtui.qbee.open.platfrom.flow.model.vo.RowVO;
import im.qingtui.qbee.open.platfrom.flow.service.FlowService;
import im.qingtui.qbee.open.platfrom.schedule.service.WorkEmployeeService;

import standin.StandInServer;

/** The library at work: the stand-in plays the platform, and the services are called as a caller would. */
public class Example {

    public static void main(String[] args) throws Exception {
        StandInServer standIn = StandInServer.start("stubs/data.json");
        // stop runs in finally, so the server is shut down even when a service call throws.
        try {
            String folderId = DriveFolderService.createFolder(new CreateFolderParam("space-team", "Minutes")).getId();
            System.out.println("created folder " + folderId);
            System.out.println("children of space-team: " + DriveFolderService.listChildrenByFolder(new FolderChildrenParam("space-team")));
            // The last argument is JSON text because InitiationProcessParam.data is a String.
            String instanceId = FlowService.initiationProcess(new InitiationProcessParam("emp-ann", "leave", "Holiday in May", "{\"days\": 3}"));
            System.out.println("started leave flow, instance " + instanceId);
            // The constructor sets only employeeId, so this asks for page 1 with size 10.
            BasePage<RowVO> todo = FlowService.pageTodo(new BaseFlowPageListParam("emp-bob"));
            System.out.println("to-do of emp-bob: " + todo);
            System.out.println("current group turn of emp-ann: " + WorkEmployeeService.getCurrentGroupTurn("emp-ann"));
        } finally {
            standIn.stop();
        }
    }
}
