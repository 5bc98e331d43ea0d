// The effort of each task: its days times its crew times the hours of a day.
tuple Task { key string id; string name; int days; int crew; }
{Task} tasks = ...;
int hoursPerDay = ...;
tuple Effort { key string taskName; int hours; }
{Effort} efforts = { <t.name, t.days * t.crew * hoursPerDay> | t in tasks };
