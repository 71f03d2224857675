/*
 * Supplies the built-in sample notes and formats note text for display; neither touches storage.
 */
package shared.common.app.core.feature.writing.data;

import com.quaravan.ebook.app.ui.gudian.xiezuo.bean.CreateNote;

import java.util.ArrayList;
import java.util.List;

public class NoteDataHelper {

    /** The notes shown while none are stored, oldest first, with the local icon codes "1" to "3". */
    public static List<CreateNote> getDefaultNotes() {
        List<CreateNote> notes = new ArrayList<>();
        notes.add(note("1", "开篇", "随笔", "故事从这里开始。"));
        notes.add(note("2", "人物", "小说", "主角想要什么？"));
        notes.add(note("3", "灵感", "笔记", "记下零散的想法。"));
        return notes;
    }

    private static CreateNote note(String code, String title, String type, String content) {
        CreateNote note = new CreateNote();
        // cId and icon get the same code, so a default note's icon code matches its id.
        note.cId = code;
        note.icon = code;
        note.title = title;
        note.type = type;
        note.content = content;
        return note;
    }

    /** Drops blank lines and starts each other line, trimmed, with two ideographic spaces. */
    public static String formatContent(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // trim also drops a trailing carriage return, but keeps ideographic spaces, so a line made
        // only of those is not dropped as blank.
        for (String line : content.split("\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // A newline goes only between kept lines, so none leads or trails: "a\n\n  b " becomes
            // the lines "a" and "b", each after two ideographic spaces.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append("\u3000\u3000").append(line.trim());
        }
        return builder.toString();
    }
}
