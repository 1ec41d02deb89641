package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.idleUntil;
import static com.up.sss.class12thbiologynoets.Screens.open;
import static com.up.sss.class12thbiologynoets.Screens.shownRow;
import static com.up.sss.class12thbiologynoets.Screens.tapListRow;
import static com.up.sss.class12thbiologynoets.Screens.text;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionListATest {

    @Test
    public void listShowsTheQuestionsAndFiltersByQuestionOrChapter() {
        QuestionListA list = open(welcome(), R.id.section_a);
        ListView listView = list.findViewById(R.id.list_view);
        assertEquals(12, listView.getAdapter().getCount());
        View firstRow = listView.getAdapter().getView(0, null, listView);
        assertEquals("1", ((TextView) firstRow.findViewById(R.id.id)).getText().toString());
        assertEquals("जनन किसे कहते हैं?", ((TextView) firstRow.findViewById(R.id.question)).getText().toString());

        EditText questionFilter = list.findViewById(R.id.myFilter);
        EditText chapterFilter = list.findViewById(R.id.myFilterSubject);
        assertEquals("Question Name", questionFilter.getHint().toString());
        assertEquals("Chapter Name", chapterFilter.getHint().toString());

        questionFilter.setText("निषेचन");
        idleUntil(() -> listView.getAdapter().getCount() == 1);
        assertEquals(1, listView.getAdapter().getCount());

        chapterFilter.setText("5");
        idleUntil(() -> listView.getAdapter().getCount() == 4);
        assertEquals(4, listView.getAdapter().getCount());
        View chapterRow = listView.getAdapter().getView(0, null, listView);
        assertTrue(((TextView) chapterRow.findViewById(R.id.question)).getText().toString().startsWith("मेंडल"));
    }

    @Test
    public void tappingARowOpensThatQuestion() {
        QuestionSectionA question = tapListRow(welcome(), 6);
        assertEquals("Q:- 7", shownRow(question));
        assertEquals("निषेचन कहाँ होता है?", text(question, R.id.textView));
    }
}
