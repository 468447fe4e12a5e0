package com.prinetec.helloworld.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.PasswordTextBox;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * GWT calls only onModuleLoad when the module loads.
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
        dialog.center();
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
            public void onClick(ClickEvent arg0) {
            	dialog.hide();
                
            }
        });
        dialog.show();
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

}
