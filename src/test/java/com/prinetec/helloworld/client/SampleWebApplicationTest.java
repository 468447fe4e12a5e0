/*
 * Runs each demo builder of SampleWebApplication inside a GWT test module, then finds the widget
 * it attached and checks its structure, text, layout or click behaviour. gwtSetUp empties both
 * root panels before every test and puts the root layout panel back, so last() and
 * RootLayoutPanel.get().getWidget(0) only see what the current test built. Tests that call two
 * builders depend on the order in which widgets are appended to the root panel. Buttons are driven
 * with click(), and the assertions straight after each click read the state its handlers left.
 */
package com.prinetec.helloworld.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.DockLayoutPanel;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.LayoutPanel;
import com.google.gwt.user.client.ui.RootLayoutPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.SplitLayoutPanel;
import com.google.gwt.user.client.ui.StackLayoutPanel;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

public class SampleWebApplicationTest extends GWTTestCase {

	/**
	 * SampleWebApplication has no fields, so one shared instance still builds fresh widgets on
	 * every call.
	 */
	private final SampleWebApplication app = new SampleWebApplication();

	@Override
	public String getModuleName() {
		return "com.prinetec.helloworld.SampleWebApplication";
	}

	@Override
	protected void gwtSetUp() {
		// The layout panel is cleared first so that layout demos from a previous test do not stay
		// attached to it.
		RootLayoutPanel.get().clear();
		RootPanel.get().clear();
		// Clearing the root panel detaches the root layout panel too; put it back on the page.
		RootPanel.get().add(RootLayoutPanel.get());
	}

	/** The widget most recently added to the root panel. */
	private static Widget last() {
		// After gwtSetUp, index 0 holds the root layout panel, so a demo's own widget is at index
		// 1 or later.
		return RootPanel.get().getWidget(RootPanel.get().getWidgetCount() - 1);
	}

	private static String text(Widget widget) {
		// Inner text joins the text of all descendants, so table and dialog checks use contains
		// rather than equality.
		return widget.getElement().getInnerText();
	}

	public void testLoginPageShowsErrorDialogOnSubmit() {
		app.onModuleLoad();
		// The ids set in onModuleLoad make the inputs reachable. The type "password" confirms that
		// a PasswordTextBox was used for the second one.
		assertEquals("text", InputElement.as(Document.get().getElementById("user_name")).getType());
		assertEquals("password", InputElement.as(Document.get().getElementById("user_password")).getType());
		// Index 2 because the HTMLPanel's children are the user box, password box and button, in
		// the order they were added.
		Button submit = (Button) ((HTMLPanel) last()).getWidget(2);
		assertEquals("Submit", submit.getText());

		submit.click();
		// center() shows the dialog as a popup attached after the login panel, so it becomes the
		// last root widget.
		DialogBox dialog = (DialogBox) last();
		assertTrue(dialog.isShowing());
		assertEquals("Error", dialog.getText());
		assertTrue(text(dialog).contains("Fatal"));
		assertTrue(text(dialog).contains("Incorrect Password"));
		// Centred with its content in place: hidden and centred anew, it comes back where it was.
		int left = dialog.getPopupLeft();
		int top = dialog.getPopupTop();
		dialog.hide();
		dialog.center();
		assertEquals(left, dialog.getPopupLeft());
		assertEquals(top, dialog.getPopupTop());

		// The dialog's widget is the outer VerticalPanel: the HTMLPanel is at 0 and the button
		// panel at 1.
		VerticalPanel buttons = (VerticalPanel) ((VerticalPanel) dialog.getWidget()).getWidget(1);
		Button ok = (Button) buttons.getWidget(0);
		assertEquals("OK", ok.getText());
		ok.click();
		assertFalse(dialog.isShowing());
	}

	public void testHeadingsAreCentred() {
		app.onModuleLoad_Two();
		VerticalPanel panel = (VerticalPanel) last();
		assertEquals(3, panel.getWidgetCount());
		for (int i = 0; i < 3; i++) {
			Widget heading = panel.getWidget(i);
			// With a tag argument the panel's own element is the heading. Upper-casing keeps the
			// comparison independent of how the browser reports the tag case.
			assertEquals("H" + (i + 1), heading.getElement().getTagName().toUpperCase());
			assertEquals("Heading using HTML tag: h" + (i + 1), text(heading));
			// VerticalPanel wraps each child in a cell that carries the alignment, so the parent
			// of each heading must have align="center".
			assertEquals("center", heading.getElement().getParentElement().getAttribute("align"));
		}
	}

	public void testHtmlStringAndSafeHtmlBuildTheSameTable() {
		app.onModuleLoad_String();
		app.onModuleLoad_SafeHtml();
		// The count is reduced by one for the root layout panel, which leaves indices 1 (String
		// demo) and 2 (SafeHtml demo).
		assertEquals(2, RootPanel.get().getWidgetCount() - 1);
		for (int i = 1; i <= 2; i++) {
			HTMLPanel panel = (HTMLPanel) RootPanel.get().getWidget(i);
			assertEquals(1, panel.getElement().getElementsByTagName("table").getLength());
			assertTrue(text(panel).contains("Bob"));
			assertTrue(text(panel).contains("68"));
		}
	}

	public void testLabelScrollAndHtmlPanels() {
		app.onModuleLoad_RootPanel();
		assertEquals("This Label is added to Root Panel.", ((Label) last()).getText());

		app.onModuleLoad_ScrollPanel();
		ScrollPanel scroll = (ScrollPanel) last();
		assertEquals("400px", scroll.getElement().getStyle().getWidth());
		assertEquals("150px", scroll.getElement().getStyle().getHeight());
		// trim removes any whitespace around the heading text before comparing.
		assertEquals("This is heading.", ((HTML) scroll.getWidget()).getElement().getElementsByTagName("h1").getItem(0).getInnerText().trim());

		app.onModuleLoad_HTMLPanel();
		HTMLPanel html = (HTMLPanel) last();
		assertEquals("This is heading.", html.getElement().getElementsByTagName("h1").getItem(0).getInnerText().trim());
		// The source string has two bold runs, so there are exactly two b elements.
		assertEquals(2, html.getElement().getElementsByTagName("b").getLength());
	}

	public void testGridHasButtonsThenCheckBoxes() {
		app.onModuleLoad_Grid();
		Grid grid = (Grid) last();
		// "Button" + row + col concatenates strings, so row 0 and column 0 give "Button00", not a
		// sum.
		assertEquals("Button00", ((Button) grid.getWidget(0, 0)).getText());
		assertEquals("Button01", ((Button) grid.getWidget(0, 1)).getText());
		// Row 1 and column 0 give "CheckBox10", from "CheckBox" + 1 + 0.
		assertTrue(((CheckBox) grid.getWidget(1, 0)).getText().endsWith("CheckBox10"));
		assertTrue(((CheckBox) grid.getWidget(1, 1)).getText().endsWith("CheckBox11"));
	}

	public void testFlowPanelHasEightButtons() {
		app.onModuleLoad_FlowPanel();
		FlowPanel flow = (FlowPanel) last();
		assertEquals(8, flow.getWidgetCount());
		for (int i = 0; i < 8; i++) {
			assertEquals("Button " + (i + 1), ((Button) flow.getWidget(i)).getText());
		}
	}

	public void testLayoutPanelSplitsInHalves() {
		app.onModuleLoad_RootLayoutPanel();
		LayoutPanel panel = (LayoutPanel) RootLayoutPanel.get().getWidget(0);
		Widget left = panel.getWidget(0);
		Widget right = panel.getWidget(1);
		assertEquals("left", text(left));
		assertEquals("right", text(right));
		// Forcing the layout writes the container styles now, so they can be read back straight
		// away.
		panel.forceLayout();
		Style leftStyle = panel.getWidgetContainerElement(left).getStyle();
		Style rightStyle = panel.getWidgetContainerElement(right).getStyle();
		assertEquals("0%", leftStyle.getLeft());
		assertEquals("50%", leftStyle.getWidth());
		assertEquals("0%", rightStyle.getRight());
		assertEquals("50%", rightStyle.getWidth());
	}

	public void testDockLayoutPanelEdges() {
		app.onModuleLoad_DockLayoutPanel();
		DockLayoutPanel dock = (DockLayoutPanel) RootLayoutPanel.get().getWidget(0);
		String[] names = { "north", "south", "east", "west", "center" };
		DockLayoutPanel.Direction[] directions = { DockLayoutPanel.Direction.NORTH, DockLayoutPanel.Direction.SOUTH,
				DockLayoutPanel.Direction.EAST, DockLayoutPanel.Direction.WEST, DockLayoutPanel.Direction.CENTER };
		for (int i = 0; i < names.length; i++) {
			// Children keep the order in which they were added, so each index lines up with the
			// names and directions arrays.
			assertEquals(names[i], text(dock.getWidget(i)));
			assertEquals(directions[i], dock.getWidgetDirection(dock.getWidget(i)));
		}
		// 8.0 is in EM, the unit given to the panel's constructor.
		assertEquals(8.0, dock.getWidgetSize(dock.getWidget(0)));
	}

	public void testSplitLayoutPanelPanes() {
		app.onModuleLoad_SplitLayoutPanel();
		SplitLayoutPanel split = (SplitLayoutPanel) RootLayoutPanel.get().getWidget(0);
		Widget west = split.getWidget(0);
		assertEquals("navigation", text(west));
		assertEquals(DockLayoutPanel.Direction.WEST, split.getWidgetDirection(west));
		// Sizes in a SplitLayoutPanel are pixels, so 128 here means 128px.
		assertEquals(128.0, split.getWidgetSize(west));
		// Splitters sit between the panes: 0 west, 2 north, 4 center.
		Widget north = split.getWidget(2);
		assertEquals("list", text(north));
		assertEquals(DockLayoutPanel.Direction.NORTH, split.getWidgetDirection(north));
		assertEquals(384.0, split.getWidgetSize(north));
		assertEquals("details", text(split.getWidget(4)));
		assertEquals(DockLayoutPanel.Direction.CENTER, split.getWidgetDirection(split.getWidget(4)));
	}

	public void testStackAndTabLayoutPanels() {
		app.onModuleLoad_StackLayoutPanel();
		StackLayoutPanel stack = (StackLayoutPanel) RootLayoutPanel.get().getWidget(0);
		assertEquals(3, stack.getWidgetCount());
		assertEquals("the other", text(stack.getWidget(2)));
		assertEquals("[the other]", text(stack.getHeaderWidget(2)));

		// Clearing the panel makes the tab panel index 0 rather than 1.
		RootLayoutPanel.get().clear();
		app.onModuleLoad_TabLayoutPanel();
		TabLayoutPanel tabs = (TabLayoutPanel) RootLayoutPanel.get().getWidget(0);
		assertEquals(3, tabs.getWidgetCount());
		assertEquals("TAB3", text(tabs.getTabWidget(2)));
		assertEquals("tab3 content", text(tabs.getWidget(2)));
		// The first tab added is selected by default.
		assertEquals(0, tabs.getSelectedIndex());
	}

	public void testFormSubmitIsCancelledOnlyWhenTextBoxIsEmpty() {
		app.onModuleLoad_FormPanel();
		FormPanel form = (FormPanel) last();
		assertTrue(form.getAction().endsWith("/myFormHandler"));
		final boolean[] cancelled = new boolean[1];
		// This handler is registered after the app's own, so it reads the cancel flag the app's
		// validation set.
		form.addSubmitHandler(event -> cancelled[0] = event.isCanceled());
		VerticalPanel panel = (VerticalPanel) form.getWidget();
		// Index 3 because the panel holds the text box, list box, file upload and button, in that
		// order.
		Button submit = (Button) panel.getWidget(3);

		// The text box is empty, so the app's handler alerts and cancels.
		submit.click();
		assertTrue(cancelled[0]);

		((TextBox) panel.getWidget(0)).setText("hi");
		submit.click();
		// With text present nothing cancels. The test does not wait for the post to /myFormHandler
		// to complete.
		assertFalse(cancelled[0]);
	}

	public void testFlexTableAddsAndRemovesRowsButKeepsRowZero() {
		app.onModuleLoad_FlexTable();
		FlexTable table = (FlexTable) last();
		// Three rows: row 0 with the buttons, plus the two rows from addRow.
		assertEquals(3, table.getRowCount());
		VerticalPanel buttons = (VerticalPanel) table.getWidget(0, 2);
		Button add = (Button) buttons.getWidget(0);
		Button remove = (Button) buttons.getWidget(1);

		add.click();
		assertEquals(4, table.getRowCount());
		// The new row takes index 3, the row count before the click.
		assertEquals("Button at column 1", ((Button) table.getWidget(3, 1)).getText());

		// Five clicks exceed the three removable rows, and the surplus clicks hit the numRows > 1
		// guard.
		for (int i = 0; i < 5; i++) {
			remove.click();
		}
		assertEquals(1, table.getRowCount());
		// Row 0 still holds the original button panel, so the table can grow again.
		assertSame(buttons, table.getWidget(0, 2));
	}
}
