package im.lianliao.app.team.helper;

import java.util.ArrayList;

import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;

/**
 * Team helpers.
 */
public class TeamHelper {

    /**
     * The selector option for creating a group: friends, several at once, at most the team's
     * capacity less the creator, with the given accounts already checked.
     */
    public static ContactSelectActivity.Option getCreateContactSelectOption(ArrayList<String> memberAccounts, int teamCapacity) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = "选择群成员";
        option.type = ContactSelectActivity.ContactSelectType.BUDDY;
        option.multi = true;
        // One place is kept for the creator: a capacity of 200 allows 199 picks.
        option.maxSelectNum = teamCapacity - 1;
        // The list is assigned, not copied.
        option.alreadySelectedAccounts = memberAccounts;
        return option;
    }
}
