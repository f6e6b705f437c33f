package net.galletor.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import net.galletor.inputmethod.latin.plus.SelectorContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {

    @Test
    public void typesLettersSpacePunctuationDeleteAndEnter() throws Exception {
        Keyboards k = new Keyboards();
        k.type('h', 'i', ' ', ',', '.', 'x', -5, 10, 'a');
        assertEquals("hi ,.\na", k.text());
    }

    @Test
    public void shiftUppercasesOneLetterAndItsLongPressLocksCapitals() throws Exception {
        Keyboards k = new Keyboards();
        k.type(-1, 'a', 'b');
        k.longPress(-1);
        k.type('c', 'd');
        k.longPress(-1);
        k.type('e');
        assertEquals("AbCDe", k.text());
    }

    @Test
    public void modeChangeSwitchesToNumberPadAndBackAndItsLongPressOpensSettings() throws Exception {
        Keyboards k = new Keyboards();
        k.type(-2, '1', -2, 'a');
        assertEquals("1a", k.text());
        k.longPress(-2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LatinIMESettings.class.getName(), started.getComponent().getClassName());
        assertEquals("1a", k.text());
    }

    @Test
    public void phoneFieldOpensOnNumberPadWhereHoldingZeroTypesPlus() throws Exception {
        Keyboards k = new Keyboards(InputType.TYPE_CLASS_PHONE);
        k.longPress('0');
        k.type('0', '7');
        assertEquals("+07", k.text());
    }

    @Test
    public void holdingSpaceShowsSelectorWithoutTypingAndItsWayBackShowsKeyboard() throws Exception {
        Keyboards k = new Keyboards();
        k.type('a');
        k.longPress(' ');
        assertEquals("a", k.text());
        SelectorContainer selector = k.selector();
        assertNotNull(selector);
        assertEquals(View.INVISIBLE, k.keyboardView().getVisibility());

        selector.findViewById(R.id.enterButton).performClick();
        Keyboards.idle();
        assertNull(k.selector());
        assertEquals(View.VISIBLE, k.keyboardView().getVisibility());
        k.type('b');
        assertEquals("ab", k.text());
    }
}
