package com.prinetec.helloworld.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.DockLayoutPanel;
import com.google.gwt.user.client.ui.FileUpload;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.LayoutPanel;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.PasswordTextBox;
import com.google.gwt.user.client.ui.RootLayoutPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.SplitLayoutPanel;
import com.google.gwt.user.client.ui.StackLayoutPanel;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * GWT calls onModuleLoad once when the module loads; each onModuleLoad_ method below builds a
 * separate demo on the root panel.
 */
public class SampleWebApplication implements EntryPoint {
	public void onModuleLoad() {
		
		String html = "<div id='LoginPage' name='LoginPage'>" +
					  "<p id='uname' ><label>UserName<br/></p>" +
					  "<p id='password'><label>Password<br/></p>" +
					  "<p id='submit' class='submit'></p>" +
					  "</div>";
		HTMLPanel myPanel = new HTMLPanel(html);
		TextBox user = new TextBox();
		user.getElement().setId("user_name");
		// The second argument is the id of an element inside the html string above; the widget is
		// placed inside that element, so the ids must stay in step.
		myPanel.add(user, "uname");		
		TextBox password = new PasswordTextBox();		
		password.getElement().setId("user_password");
		myPanel.add(password, "password");
        
		Button submit = new Button("Submit");
		submit.getElement().setId("submit");
		myPanel.add(submit, "submit");
		
		submit.addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				 // The entered values are not read; each click opens this same dialog.
				 error("<table style='width:100%', border='1'>"+
                       "<tr><th>Error Type</th><th>Error Description</th></tr>"+
                       "<tr><td>  Fatal</td><td>  Incorrect Password</td></tr></table>");
				
			}
		});
		
		RootPanel.get().add(myPanel);
			
		

	}
	/**
	 * err is parsed as markup by HTMLPanel, so it must be HTML built in code, not user text.
	 */
	public void error(String err){
		// Final so the OK handler below can hide this dialog.
		final DialogBox dialog = new DialogBox();
        dialog.setSize("80%", "80%");
        dialog.setText("Error");
        // Create a table to layout the content
        VerticalPanel panel = new VerticalPanel();
        panel.setSize("100%", "100%");
        HTMLPanel html = new HTMLPanel(err);
        html.setSize("100%", "100%");
        panel.add(html);
        
        // Add a close button at the bottom of the dialog
        final Button ok = new Button("OK");
        VerticalPanel buttonPanel = new VerticalPanel();
        
        buttonPanel.setSpacing(3);
        buttonPanel.add(ok);
        panel.add(buttonPanel);
 
        dialog.setWidget(panel);
        ok.addClickHandler(new ClickHandler() {
            public void onClick(ClickEvent event) {
            	dialog.hide();
                
            }
        });
        dialog.center();
	}
	public void onModuleLoad_Two(){
		// With a tag argument, the content is wrapped in that tag instead of a div.
		HTMLPanel htmlPanelH1 = new HTMLPanel("h1", "Heading using HTML tag: h1");
		HTMLPanel htmlPanelH2 = new HTMLPanel("h2", "Heading using HTML tag: h2");
		HTMLPanel htmlPanelH3 = new HTMLPanel("h3", "Heading using HTML tag: h3");
		
		VerticalPanel vp = new VerticalPanel();
		vp.setSize("100%", "100%");
		
		// Alignment applies only to cells added after this call, so it must come before the adds
		// below.
		vp.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		
		vp.add(htmlPanelH1);
		vp.add(htmlPanelH2);
		vp.add(htmlPanelH3);
		RootPanel.get().add(vp);
	}

	public void onModuleLoad_String(){
		String htmlString = "Example shows HTML Panel constructed through HTML String."+
		    "<br><br><table width='100%'" +
			"border='1'><tr><th>FirstName</th><th>LastName</th>" +
			"<th>Age</th></tr><tr><td>Bob</td><td>Sen</td><td>68</td></tr></table>";
		HTMLPanel htmlPanel = new HTMLPanel(htmlString);

		RootPanel.get().add(htmlPanel);
	}
	public void onModuleLoad_SafeHtml(){
		// fromSafeConstant does no escaping, so only fixed literal markup may be passed here.
		SafeHtml safeHtml = SafeHtmlUtils.fromSafeConstant("Example shows HTML Panel constructed through HTML String."+
			      "<br><br><table width='100%'" +
				  "border='1'><tr><th>FirstName</th><th>LastName</th>" +
				  "<th>Age</th></tr><tr><td>Bob</td><td>Sen</td><td>68</td></tr></table>");
		
		HTMLPanel htmlPanel = new HTMLPanel(safeHtml);
		RootPanel.get().add(htmlPanel);
	}

 	public void onModuleLoad_RootPanel()
	{
		Label lbl = new Label("This Label is added to Root Panel."); 
		RootPanel.get().add(lbl);
	}
 	
 	public void onModuleLoad_FormPanel() 
 	{
 		// Create a FormPanel and point it at a service.
 		final FormPanel form = new FormPanel();
 		form.setAction("/myFormHandler");

 		// Because we're going to add a FileUpload widget, we'll need to set the
 		// form to use the POST method, and multipart MIME encoding.
 		form.setEncoding(FormPanel.ENCODING_MULTIPART);
 		form.setMethod(FormPanel.METHOD_POST);

 		// Create a panel to hold all of the form widgets.
 		VerticalPanel panel = new VerticalPanel();
 		panel.setBorderWidth(1);
 		panel.setSpacing(4);
 		form.setWidget(panel);

 		// Create a TextBox, giving it a name so that it will be submitted.
 		final TextBox tb = new TextBox();
 		tb.setName("textBoxForm");
 		panel.add(tb);

 		// Create a ListBox, giving it a name and some values to be associated
 		// with its options.
 		ListBox lb = new ListBox();
 		lb.setName("listBoxForm");
 		// The second argument is the value that is submitted, so choosing "list2" sends "List2
 		// Value" under listBoxForm.
 		lb.addItem("list1", "List1 Value");
 		lb.addItem("list2", "List2 Value");
 		lb.addItem("list3", "List3 Value");
 		panel.add(lb);

 		// Create a FileUpload widget.
 		FileUpload upload = new FileUpload();
 		upload.setName("uploadForm");
 		panel.add(upload);

 		// Add a 'submit' button.
 		panel.add(new Button("Submit", new ClickHandler() {
 			public void onClick(ClickEvent event) {
 				form.submit();
 			}
 		}));

 		// Add an event handler to the form.
 		form.addSubmitHandler(new FormPanel.SubmitHandler() {
 			public void onSubmit(FormPanel.SubmitEvent event) {
 				// This event is fired just before the form is submitted. We can take
 				// this opportunity to perform validation.
 				if (tb.getText().length() == 0) {
 					Window.alert("Text box must not be empty");
 					// Cancelling here stops the request, so onSubmitComplete does not fire for
 					// this attempt.
 					event.cancel();
 				}
 			}
 		});
 		form.addSubmitCompleteHandler(new FormPanel.SubmitCompleteHandler() {
 			public void onSubmitComplete(FormPanel.SubmitCompleteEvent event) {
 				// When the form submission is successfully completed, this event is
 				// fired. Assuming the service returned a response of type text/html,
 				// we can get the result text here.
 				Window.alert(event.getResults());
 			}
 		});

 		RootPanel.get().add(form);
 	}
 	
 	public void onModuleLoad_ScrollPanel()
 	{
   	   HTML html = new HTML("This <b>HTMLPanel</b> contains html contents. "
       		  + " <b> This shows fonts in bold.</b>. <h1> This is heading.</h1> " );
   	   
   	   ScrollPanel scrollPanel = new ScrollPanel(html);
   	   // The fixed 400px by 150px size makes content taller than the box scroll instead of growing
   	   // the page.
   	   scrollPanel.setSize("400px", "150px");
   	   RootPanel.get().add(scrollPanel);
 	}
  	
 	public void onModuleLoad_Grid()
 	{
 		Grid grid = new Grid(2, 2);
 		grid.setBorderWidth(1);

 		int rows = grid.getRowCount();
 		int columns = grid.getColumnCount();
 		for (int row = 0; row < rows; row++) {
 			for (int col = 0; col < columns; col++) {
 				// Row 0 gets buttons labelled Button00 and Button01, and row 1 gets check boxes.
 				if (row == 0)
 					grid.setWidget(row, col, new Button("Button" + row + col));
 				else
 					grid.setWidget(row, col,
 							new CheckBox("CheckBox" + row + col));
 			}
 		}
 		RootPanel.get().add(grid);
		
 	}
 	
 	public void onModuleLoad_RootLayoutPanel()
 	{
 		Widget childOne = new HTML("<h1>left</h1>");
 		Widget childTwo = new HTML("<h1>right</h1>");
 		LayoutPanel p = new LayoutPanel();
 		p.add(childOne);
 		p.add(childTwo); 
 		// childOne takes the left half (0% from the left, 50% wide) and childTwo the right half,
 		// so they meet without overlapping.
 		p.setWidgetLeftWidth(childOne, 0.0, Style.Unit.PCT, 50.0, Style.Unit.PCT);
 		p.setWidgetRightWidth(childTwo, 0.0, Style.Unit.PCT, 50.0, Style.Unit.PCT);
 		// Layout panels are attached to RootLayoutPanel, which sizes them to the browser window.
 		RootLayoutPanel.get().add(p);
 	}
 	
 	public void onModuleLoad_DockLayoutPanel()
 	{
 		// Edge widgets must be added before the center widget, which comes last. North and south
 		// are added first, so they span the full width and east and west fit between them.
 		DockLayoutPanel p = new DockLayoutPanel(Style.Unit.EM);
 		p.addNorth(new HTML("north"), 8.0);
 		p.addSouth(new HTML("south"), 8.0);
 		p.addEast(new HTML("east"), 8.0);
 		p.addWest(new HTML("west"), 8.0);
 		p.add(new HTML("center"));

 		// Get theRootLayoutPanel and attach the DockLayoutPanel as its
 		// child.
 		RootLayoutPanel rp = RootLayoutPanel.get();
 		rp.add(p);
 	}
 	
 	public void onModuleLoad_SplitLayoutPanel()
 	{
 		SplitLayoutPanel p = new SplitLayoutPanel();
 		// SplitLayoutPanel sizes are in pixels. West is added first, so it takes the full height
 		// and the 384px north pane covers only the remaining width.
 		p.addWest(new HTML("<h1>navigation</h1>"), 128.);
 		p.addNorth(new HTML("<h1>list</h1>"), 384.);
 		p.add(new HTML("<h1>details</h1>"));

 		// Get the RootLayoutPanel and attach the SplitLayoutPanel layout
 		// widget as its child.
 		RootLayoutPanel rp = RootLayoutPanel.get();
 		rp.add(p);
 	}
 		
 	public void onModuleLoad_StackLayoutPanel()
 	{
 		// Create a StackLayoutPanel that uses EM as its unit type, because this
 		// will cause our headers to be 4em thick.
 		StackLayoutPanel p = new StackLayoutPanel(Style.Unit.EM);
 		p.add(new HTML("this"), new HTML("[this]"), 4.0);
 		p.add(new HTML("that"), new HTML("[that]"), 4.0);
 		p.add(new HTML("the other"), new HTML("[the other]"), 4.0);

 		// Get the RootLayoutPanel and attach the StackLayoutPanel layout
 		// widget as its child.
 		RootLayoutPanel rp = RootLayoutPanel.get();
 		rp.add(p);
 	}
 	
 	 	
 	public void onModuleLoad_TabLayoutPanel()
 	{
     // Create a TabLayoutPanel that uses EM as its unit type, so that
 		// the tab bar is 1.5em tall.
 		TabLayoutPanel p = new TabLayoutPanel(1.5, Style.Unit.EM);
 		p.add(new HTML("tab1 content"), "TAB1");
 		p.add(new HTML("tab2 content"), "TAB2");
 		p.add(new HTML("tab3 content"), "TAB3");

 		// Get the RootLayoutPanel and attach the TabLayoutPanel layout
 		// widget as its child.
 		RootLayoutPanel rp = RootLayoutPanel.get();
 		rp.add(p);
 	}
 	
 	public void onModuleLoad_HTMLPanel()
 	{
 		 String htmlString = "This <b>HTMLPanel</b> contains html contents. "
 		           + " <b> This shows fonts in bold.</b>. <h1> This is heading.</h1> " ;
 		   
 		   HTMLPanel htmlPanel = new HTMLPanel(htmlString);
 		   RootPanel.get().add(htmlPanel);
 	}
 	
 	public void onModuleLoad_FlowPanel()
 	{
 		FlowPanel flowPanel = new FlowPanel();
     for(int i=1;i<=8;i++)
     {		   
       Button btn = new Button("Button "+i);
       flowPanel.add(btn);
     }
 		RootPanel.get().add(flowPanel);
 	}
 	
 	public void onModuleLoad_FlexTable()
 	{
 		final FlexTable flexTable = new FlexTable(); 

 		Button addBtn = new Button(" Add Button ", new ClickHandler() {
 			public void onClick(ClickEvent event) {
 				addRow(flexTable);
 			}
 		});
 		addBtn.setWidth("120px");

 		Button removeBtn = new Button("Remove Button", new ClickHandler() {
 			public void onClick(ClickEvent event) {
 				removeRow(flexTable);
 			}
 		});

 		removeBtn.setWidth("120px");

 		VerticalPanel buttonPanel = new VerticalPanel();
 		buttonPanel.add(addBtn);
 		buttonPanel.add(removeBtn);

 		// Add buttons to row 0, column 2.
 		flexTable.setWidget(0, 2, buttonPanel); 

 		// Add a few rows to the table.

 		addRow(flexTable); 
 		addRow(flexTable); 

 		//add the widget to the root panel  
 		RootPanel.get().add(flexTable);

 	}

 	/**
 	 * getRowCount is one past the last row index, so each call adds a new row at the bottom. After
 	 * the buttons go in row 0, the first call fills row 1 and the second fills row 2.
 	 */
 	private void addRow(FlexTable flexTable) {

 		int numRows = flexTable.getRowCount(); 

 		flexTable.setWidget(numRows, 0, new Button("Button at column 0")); 
 		flexTable.setWidget(numRows, 1, new Button("Button at column 1")); 
 	} 

 	/**
 	 * Row 0 holds the Add and Remove buttons, so it is never removed; otherwise the table could
 	 * not be grown again.
 	 */
 	private void removeRow(FlexTable flexTable) {
 		int numRows = flexTable.getRowCount(); 

 		// With only row 0 left, a click does nothing.
 		if (numRows > 1) {
 			flexTable.removeRow(numRows - 1); 
 		}
 	}
}
