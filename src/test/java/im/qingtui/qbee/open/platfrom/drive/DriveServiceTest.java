/*
 * Exercises DriveFolderService and DriveFileService against StandInServer, which is started once
 * per class. Uploads follow the two-step order the services need: getFileUploadSignature yields a
 * fileKey, and saveFile turns that key into a stored file. The other tests then page, list and
 * download what was saved. Tests that depend on contents create their own folders, so those
 * contents are known.
 */
package im.qingtui.qbee.open.platfrom.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.FileDownloadParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.FileListParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.file.UploadSignatureParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.folder.CreateFolderParam;
import im.qingtui.qbee.open.platfrom.drive.model.param.folder.FolderChildrenParam;
import im.qingtui.qbee.open.platfrom.drive.model.vo.file.FileVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.file.SaveFileVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.folder.FolderVO;
import im.qingtui.qbee.open.platfrom.drive.model.vo.folder.SpaceVO;
import im.qingtui.qbee.open.platfrom.drive.service.DriveFileService;
import im.qingtui.qbee.open.platfrom.drive.service.DriveFolderService;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServer;

public class DriveServiceTest {

    @BeforeClass
    public static void startStandIn() throws IOException {
        StandInServer.startOnce();
    }

    private static SaveFileVO upload(String folderId, String fileName) {
        // Signature first, then save with its fileKey; saving a key that no signature issued
        // fails, as unknownFileKeyThrows shows.
        return DriveFileService.saveFile(DriveFileService.getFileUploadSignature(new UploadSignatureParam(folderId, fileName)).getFileKey());
    }

    @Test
    public void savedFilesArePagedInTheirFolderAndDownloadable() {
        String folderId = DriveFolderService.createFolder(new CreateFolderParam("space-own", "Reports")).getId();
        SaveFileVO first = upload(folderId, "q1.txt");
        upload(folderId, "q2.txt");
        assertEquals("q1.txt", first.getName());
        // The constructor sets only folderId, so pageNo stays 1; pageSize 1 then asks for just the
        // first of the two files.
        FileListParam param = new FileListParam(folderId);
        param.setPageSize(1);
        BasePage<FileVO> page = DriveFileService.listFile(param);
        // total counts both saved files while the page holds only one, and that one must be the
        // first file uploaded.
        assertEquals(Long.valueOf(2), page.getTotal());
        assertEquals(first.getId(), page.getList().get(0).getId());
        // Only the suffix is checked: the download url must end with a slash followed by the
        // file's id.
        assertTrue(DriveFileService.getFileDownloadUrl(new FileDownloadParam(first.getId())).endsWith("/" + first.getId()));
    }

    @Test
    public void childrenOfAFolderAreItsFoldersAndFiles() {
        String parentId = DriveFolderService.createFolder(new CreateFolderParam("space-team", "Projects")).getId();
        String childId = DriveFolderService.createFolder(new CreateFolderParam(parentId, "Alpha")).getId();
        String fileId = upload(parentId, "plan.md").getId();
        List<FolderVO> children = DriveFolderService.listChildrenByFolder(new FolderChildrenParam(parentId));
        // Two children are expected: the subfolder Alpha and the file plan.md, in that order, with
        // types folder and then file.
        assertEquals(2, children.size());
        // Id and type are joined into one string so that a failure shows both.
        assertEquals(childId + " folder", children.get(0).getId() + " " + children.get(0).getType());
        assertEquals(fileId + " file", children.get(1).getId() + " " + children.get(1).getType());
    }

    @Test
    public void spacesAreFilteredByKeyword() {
        // The keyword Team is expected to match exactly one space, space-team.
        List<SpaceVO> spaces = DriveFolderService.listSpaceByKeyword("Team");
        assertEquals("1 space-team", spaces.size() + " " + spaces.get(0).getId());
    }

    @Test
    public void unknownFileKeyThrows() {
        // The server's error text for the unknown key reaches the caller unchanged as the
        // exception message.
        assertEquals("unknown fileKey: no-such-key", assertThrows(RuntimeException.class, () -> DriveFileService.saveFile("no-such-key")).getMessage());
    }
}
