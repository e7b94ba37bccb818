/*
 * Request codes where each one doubles the previous, giving 4, 8, 16 and 32.
 */
package im.lianliao.app.team.model;

public interface TeamRequestCode {

    int REQUEST_CODE = 4;

    int REQUEST_TEAM_MEMBER = REQUEST_CODE * 2;

    int REQUEST_TEAM_AIT_MEMBER = REQUEST_TEAM_MEMBER * 2;

    int REQUEST_TEAM_VIDEO = REQUEST_TEAM_AIT_MEMBER * 2;
}
