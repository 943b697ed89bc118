package co.ixletro.joyapp.fragments.viewmodels;

/**
 * View model representation of open source data used in the open source library fragment
 */
public class OpenSourceViewModel {

	private String copyrightName;
	private String licenseLink;
	private String name;
	private String projectLink;

	public OpenSourceViewModel(String libraryName, String copyrightName, String projectLink, String licenseLink) {
		this.copyrightName = copyrightName;
		this.name = libraryName;
		this.projectLink = projectLink;
		this.licenseLink = licenseLink;
	}

	public String getCopyrightName() {
		return copyrightName;
	}

	public void setCopyrightName(String copyrightName) {
		this.copyrightName = copyrightName;
	}

	public String getLicenseLink() {
		return licenseLink;
	}

	public void setLicenseLink(String licenseLink) {
		this.licenseLink = licenseLink;
	}

	public String getName() {
		return name;
	}

	public void setName(String libraryName) {
		this.name = libraryName;
	}

	public String getProjectLink() {
		return projectLink;
	}

	public void setProjectLink(String projectLink) {
		this.projectLink = projectLink;
	}
}
